/*
 * Robolectric tests of the policies tab and the policy edit screen: loading the list and caching
 * it in the app database, then adding, editing and removing policies against the stub server.
 * logInAndOpenPolicies seeds the stub user with policies and one group, starts the main screen and
 * switches to the tab; the record it keeps in mUser is then changed directly to alter what the
 * server returns next. Rows are read back as "reference brand" text, and a reload is started by
 * calling the fragment's onActivityResult with ADD_POLICY, as a returning edit screen would.
 */
package com.elvevia.presentation.main_screen.policies_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.elvevia.R;
import com.elvevia.TestSupport;
import com.elvevia.data.model.Policy;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.di.AppModule;
import com.elvevia.di.AppModule_ProvideAppDatabaseFactory;
import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.presentation.policy_screen.PolicyActivity;
import com.elvevia.stubs.StubServers;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The policies tab and the policy screen, from the main screen that a login opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PoliciesTest {

    private static final String EMAIL = "pia@example.com";

    /**
     * Set by logInAndOpenPolicies; changing this stub record changes what the server answers next.
     */
    private StubServers.User mUser;

    private MainActivity logInAndOpenPolicies(String... policies) {
        Intent intent = TestSupport.logIn(EMAIL, "secret1", "pia");
        mUser = StubServers.start().user(EMAIL);
        mUser.groupIds.add(101L);
        // Each reference gets ID 900 plus its index and the brand Gazelle, so ("ABC123456",
        // "DEF123456") seeds 900 and 901.
        for (int i = 0; i < policies.length; i++) {
            mUser.policies.put(900L + i, new JsonParser().parse("{\"ID\":" + (900 + i)
                    + ",\"referenceNo\":\"" + policies[i] + "\",\"brand\":\"Gazelle\"}").getAsJsonObject());
        }
        return openPolicies(intent);
    }

    private static MainActivity openPolicies(Intent intent) {
        MainActivity main = TestSupport.startMain(intent);
        // The tab is opened by clicking its bottom-bar item, as a user does.
        main.findViewById(R.id.action_policies).performClick();
        return main;
    }

    private static RecyclerView list(Activity main) {
        return main.findViewById(R.id.recyclerViewPolicies);
    }

    private static String row(Activity main, int position) {
        // Returns null while the row is not laid out, which callers poll on; otherwise the
        // reference and brand joined by one space, so an empty brand leaves a trailing space.
        RecyclerView.ViewHolder holder = list(main).findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.textViewReferenceNumberValue)).getText()
                + " " + ((TextView) holder.itemView.findViewById(R.id.textViewBrandValue)).getText();
    }

    private static PoliciesFragment fragment(MainActivity main) {
        // Scans the attached fragments for the policies tab and fails the test if it is not there.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PoliciesFragment) {
                return (PoliciesFragment) fragment;
            }
        }
        throw new AssertionError("no policies tab");
    }

    private static <T> T onIo(Single<T> work) {
        // Runs the work on the io scheduler and blocks for its value, so database calls stay off
        // the test's main thread.
        return work.subscribeOn(Schedulers.io()).blockingGet();
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void listReplacesTheCacheAndTheCacheShowsWhenTheServerFails() {
        // The database comes from the module's provider, the same store the app reads.
        AppDatabase db = AppModule_ProvideAppDatabaseFactory.proxyProvideAppDatabase(new AppModule(), RuntimeEnvironment.getApplication());
        Policy stale = new Policy();
        // A cached policy with ID 5 is stored before login, to show that the first load replaces
        // the cache rather than adding to it.
        stale.setID(5);
        stale.setReferenceNo("STALE0001");
        onIo(Single.fromCallable(() -> {
            db.policyDao().insertPolicy(stale);
            return true;
        }));
        MainActivity main = logInAndOpenPolicies("ABC123456");
        TestSupport.waitUntil(() -> "ABC123456 Gazelle".equals(row(main, 0)));
        assertEquals(1, list(main).getAdapter().getItemCount());
        List<Policy> cached = onIo(db.policyDao().getAll());
        assertEquals(1, cached.size());
        // One row and one cached policy, ID 900: the stale one is gone.
        assertEquals(900, cached.get(0).getID());

        // the servers forget the session: the reload fails and the cached copy shows
        TestSupport.settle();
        // Resetting the stub after the first load settles makes the next reload fail.
        StubServers.start().reset();
        List<Boolean> onMainThread = new ArrayList<>();
        // The observer records on which thread each data change arrives.
        fragment(main).adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            }
        });
        // A returning edit screen's result is what starts a reload.
        fragment(main).onActivityResult(PoliciesScreen.ADD_POLICY, Activity.RESULT_OK, null);
        TestSupport.waitUntil(() -> !onMainThread.isEmpty());
        // Exactly one change, delivered on the main thread.
        assertEquals(Collections.singletonList(true), onMainThread);
        assertEquals("ABC123456 Gazelle", row(main, 0));
        // The cached copy covers the failure, so no error message shows.
        assertFalse(TestSupport.shows(main, R.string.message_getpolicies_fail));
    }

    @Test
    public void aRowShowingABrandShowsNoneForAPolicyWithout() {
        MainActivity main = logInAndOpenPolicies("ABC123456");
        TestSupport.waitUntil(() -> "ABC123456 Gazelle".equals(row(main, 0)));
        TestSupport.settle();
        mUser.policies.clear();
        // The server now returns a single policy with no brand.
        mUser.policies.put(901L, new JsonParser().parse("{\"ID\":901,\"referenceNo\":\"XYZ987654\"}").getAsJsonObject());
        fragment(main).onActivityResult(PoliciesScreen.ADD_POLICY, Activity.RESULT_OK, null);
        TestSupport.settle();
        // The trailing space shows the brand view was cleared rather than keeping the old row's
        // Gazelle.
        assertEquals("XYZ987654 ", row(main, 0));
    }

    @Test
    public void addButtonOpensAnEmptyFormThatValidatesAndAddsThePolicy() {
        MainActivity main = logInAndOpenPolicies();
        // An empty server list shows the empty label.
        TestSupport.waitUntil(() -> TestSupport.shows(main, R.string.label_empty_policies));
        main.findViewById(R.id.floatingActionButtonAddPolicy).performClick();
        // The add button starts the policy screen for a result; the test builds it from that
        // intent.
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PolicyActivity.class.getName(), open.intent.getComponent().getClassName());

        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, open.intent).setup().get();
        assertEquals("", field(policy, R.id.exitTextReferenceNumber).getText().toString());
        field(policy, R.id.editTextCoverage).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals("Full coverage", field(policy, R.id.editTextCoverage).getText().toString());
        field(policy, R.id.editTextBrand).setText("Batavus");

        field(policy, R.id.exitTextReferenceNumber).setText("12345");
        policy.findViewById(R.id.buttonSave).performClick();
        // A five-digit reference is refused with the reference message, and nothing reaches the
        // server.
        TestSupport.waitUntil(() -> TestSupport.shows(policy, R.string.message_referencenumber_incorrect));
        assertTrue(mUser.policies.isEmpty());

        field(policy, R.id.exitTextReferenceNumber).setText("XYZ987654");
        policy.findViewById(R.id.buttonSave).performClick();
        // Save is disabled while the request is out and enabled again after it succeeds.
        assertFalse(policy.findViewById(R.id.buttonSave).isEnabled());
        TestSupport.waitUntil(() -> TestSupport.shows(policy, R.string.message_save_policy_success));
        assertTrue(policy.findViewById(R.id.buttonSave).isEnabled());
        // The server held no policies before, so the only one stored is the new one.
        JsonObject saved = mUser.policies.values().iterator().next();
        assertEquals("Full coverage", saved.get("coverage").getAsString());
        assertEquals("Batavus", saved.get("brand").getAsString());

        assertEquals(Activity.RESULT_OK, shadowOf(policy).getResultCode());
        // The policy screen set RESULT_OK; passing that back to the main screen reloads the list
        // with the new row.
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, null);
        TestSupport.waitUntil(() -> "XYZ987654 Batavus".equals(row(main, 0)));
        assertFalse(TestSupport.shows(main, R.string.label_empty_policies));
    }

    @Test
    public void tappedPolicyOpensAndSavingUpdatesThatPolicy() {
        MainActivity main = logInAndOpenPolicies("ABC123456");
        TestSupport.waitUntil(() -> row(main, 0) != null);
        // Tapping a row opens the policy screen filled with that policy's values.
        list(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();

        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, open.intent).setup().get();
        assertEquals("ABC123456", field(policy, R.id.exitTextReferenceNumber).getText().toString());
        assertEquals("Gazelle", field(policy, R.id.editTextBrand).getText().toString());
        field(policy, R.id.editTextBrand).setText("Sparta");
        policy.findViewById(R.id.buttonSave).performClick();
        TestSupport.waitUntil(() -> TestSupport.shows(policy, R.string.message_save_policy_success));
        assertEquals(1, mUser.policies.size());
        // The save updates policy 900 in place: still one policy, now with the new brand.
        assertEquals("Sparta", mUser.policies.get(900L).get("brand").getAsString());

        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, null);
        TestSupport.waitUntil(() -> "ABC123456 Sparta".equals(row(main, 0)));

        // removed elsewhere in the meantime: the update fails
        mUser.policies.clear();
        // The same screen saves again after the server dropped the policy; the update fails and
        // nothing is recreated.
        policy.findViewById(R.id.buttonSave).performClick();
        TestSupport.waitUntil(() -> TestSupport.shows(policy, R.string.message_save_policy_fail));
        assertTrue(mUser.policies.isEmpty());
    }

    @Test
    public void swipedPolicyIsRemovedOnYesAndStaysWhenTheServerRefuses() {
        MainActivity main = logInAndOpenPolicies("ABC123456", "DEF123456");
        TestSupport.waitUntil(() -> row(main, 1) != null);
        PoliciesFragment fragment = fragment(main);

        // what a swipe of the first row does
        fragment.showRemovePolicyDialog(fragment.adapter.getItem(0).getPolicy());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Yes removes policy 900 on the server, and the list shrinks to the other row.
        TestSupport.waitUntil(() -> TestSupport.shows(main, R.string.message_remove_policy_success));
        assertNull(mUser.policies.get(900L));
        TestSupport.waitUntil(() -> list(main).getAdapter().getItemCount() == 1 && "DEF123456 Gazelle".equals(row(main, 0)));

        // Emptying the server makes the next removal fail.
        mUser.policies.clear();
        fragment.showRemovePolicyDialog(fragment.adapter.getItem(0).getPolicy());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> TestSupport.shows(main, R.string.message_remove_policy_failed));
        // The refused row stays in the list.
        assertEquals("DEF123456 Gazelle", row(main, 0));
    }
}

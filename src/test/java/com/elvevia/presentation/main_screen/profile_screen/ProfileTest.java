/*
 * Robolectric tests of the profile tab and of logout after a login against StubServers. They check
 * what the profile shows; the order of the save checks (phone format, then completeness, then a
 * display name equal to the email) and what reaches the server; that an error dialog survives a
 * screen turn; the group picture and picker; and that both logout paths clear the stored session,
 * profile and database tables. The social-login path registers a browser with the package manager
 * so the end-session page has somewhere to open, then follows the redirect back through the
 * launcher. mUser is the stub record the tests read to see what was sent.
 */
package com.elvevia.presentation.main_screen.profile_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.elvevia.ProfileManager;
import com.elvevia.R;
import com.elvevia.SessionManager;
import com.elvevia.TestSupport;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.data.repository.profile_screen.ProfileRepositoryImpl;
import com.elvevia.di.AppModule;
import com.elvevia.di.AppModule_ProvideAppDatabaseFactory;
import com.elvevia.presentation.launcher_screen.LauncherActivity;
import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.presentation.public_groups_screen.PublicGroupsActivity;
import com.elvevia.presentation.startup_screen.StartUpActivity;
import com.elvevia.presentation.startup_screen.menu_screen.MenuFragment;
import com.elvevia.stubs.StubServers;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The profile tab and logout, from the main screen that a login opens (on the profile tab).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static final String EMAIL = "pia@example.com";

    /**
     * Set by logInAndOpenProfile; holds what profile saves send to the stub server.
     */
    private StubServers.User mUser;

    @After
    public void tearDown() {
        // Glide keeps one instance per process, and each test has its own application
        Glide.tearDown();
    }

    private MainActivity logInAndOpenProfile() {
        Intent intent = TestSupport.logIn(EMAIL, "secret1", "pia");
        mUser = StubServers.start().user(EMAIL);
        // A stored group lets the main screen show one without the picker.
        mUser.groupIds.add(101L);
        MainActivity main = TestSupport.startMain(intent);
        // The group's name is not awaited: a profile answer that comes after the group puts the
        // profile's own country into that field (ProfileFragment.displayProfile).
        TestSupport.settle();
        // Confirms the profile has loaded before a test types into it.
        assertEquals("pia", text(main, R.id.editTextDisplayName));
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void answerYesToLogout(MainActivity main) {
        // Logout asks for confirmation; the positive button of the latest dialog confirms, and the
        // wait ends once the main activity finishes.
        main.findViewById(R.id.buttonLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(main::isFinishing);
    }

    private static void assertLocalDataCleared() {
        Context context = RuntimeEnvironment.getApplication();
        // Each session and profile value must read back as its empty default, "" or 0, and the
        // profile repository must report nothing loaded.
        assertEquals("", SessionManager.getOIDCAuthToken(context));
        assertEquals("", SessionManager.getOIDCIDToken(context));
        assertEquals(0, SessionManager.getUserID(context));
        assertEquals("", SessionManager.getEmail(context));
        assertEquals("", ProfileManager.getUsername(context));
        assertFalse(new ProfileRepositoryImpl(context).isProfileLoaded());
        assertNull(new ProfileRepositoryImpl(context).getProfile().getUsername());
        AppDatabase db = AppModule_ProvideAppDatabaseFactory.proxyProvideAppDatabase(new AppModule(), RuntimeEnvironment.getApplication());
        // The tables may be cleared after the activity finishes, so the check is polled; each poll
        // reads on the io scheduler, off the main thread.
        TestSupport.waitUntil(() -> Single.fromCallable(() -> db.groupDao().getAll().blockingGet().isEmpty()
                && db.policyDao().getAll().blockingGet().isEmpty()).subscribeOn(Schedulers.io()).blockingGet());
    }

    @Test
    public void profileShowsWithTheAccountEmailAndAnIncompleteOneAsksToBeCompleted() {
        MainActivity main = logInAndOpenProfile();
        assertEquals(EMAIL, text(main, R.id.editTextEmail));
        // An incomplete profile opens the not-complete dialog as soon as it loads.
        assertEquals(main.getString(R.string.dialog_profile_not_complete_body),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals(main.getString(R.string.label_version, "1.0", "1"), text(main, R.id.textViewAppVersion));
    }

    @Test
    public void savingChecksTheFormThenSendsTheProfileWithOnlyAPickedBirthday() {
        MainActivity main = logInAndOpenProfile();
        type(main, R.id.editTextDisplayName, "pia2");
        type(main, R.id.editTextFirstname, "Pia");
        type(main, R.id.editTextLastname, "Jansen");
        type(main, R.id.editTextMobilePhoneNumber, "12");
        main.findViewById(R.id.buttonSave).performClick();
        // The phone check comes first: "12" brings an error MaterialDialog.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals(main.getString(R.string.message_profile_invalid_phonenumber_format),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        type(main, R.id.editTextMobilePhoneNumber, "+31612345678");
        // With a valid number, an empty last name gives the not-complete dialog instead.
        type(main, R.id.editTextLastname, "");
        main.findViewById(R.id.buttonSave).performClick();
        assertEquals(main.getString(R.string.dialog_profile_not_complete_body),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        type(main, R.id.editTextLastname, "Jansen");
        type(main, R.id.editTextDisplayName, EMAIL);
        main.findViewById(R.id.buttonSave).performClick();
        // A display name equal to the email is refused, and no profile field reaches the server.
        TestSupport.waitUntil(() -> TestSupport.shows(main, R.string.message_register_usernamememailsame));
        assertEquals(0, mUser.profile.size());

        type(main, R.id.editTextDisplayName, "pia2");
        main.findViewById(R.id.editTextSex).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        main.findViewById(R.id.buttonSave).performClick();
        TestSupport.waitUntil(() -> TestSupport.shows(main, R.string.message_profile_save_success));
        assertEquals("pia2", mUser.username);
        assertEquals("Jansen", mUser.profile.get("lastname").getAsString());
        assertEquals("male", mUser.profile.get("sex").getAsString());
        // No birthday was picked, so an empty string is sent.
        assertEquals("", mUser.profile.get("birthday").getAsString());

        // Starting again with the same intent shows the saved profile.
        MainActivity restarted = TestSupport.startMain(main.getIntent());
        assertEquals("Jansen", text(restarted, R.id.editTextLastname));
        assertEquals(main.getString(R.string.label_male), text(restarted, R.id.editTextSex));
        restarted.findViewById(R.id.editTextBirthDay).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picker months count from 0, so 4 is May and the field shows 11-05-1990.
        picker.updateDate(1990, 4, 11);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("11-05-1990", text(restarted, R.id.editTextBirthDay));
        restarted.findViewById(R.id.buttonSave).performClick();
        TestSupport.waitUntil(() -> !mUser.profile.get("birthday").getAsString().isEmpty());
        // The pattern accepts the 10th to the 12th, one day either side of the picked date.
        assertTrue(mUser.profile.get("birthday").getAsString().matches("1990-05-1[012]T.*"));
    }

    @Test
    public void anErrorStillShowsItsMessageAfterTheScreenTurns() {
        Intent intent = TestSupport.logIn(EMAIL, "secret1", "pia");
        // The controller is kept so the screen can be recreated.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent)
                .create().visible().start().resume();
        TestSupport.settle();
        MainActivity main = controller.get();
        type(main, R.id.editTextFirstname, "Pia");
        type(main, R.id.editTextLastname, "Jansen");
        type(main, R.id.editTextMobilePhoneNumber, "12");
        main.findViewById(R.id.buttonSave).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);

        controller.recreate();
        TestSupport.settle();
        // After the turn, the error lives on as a dialog fragment tagged "error" with the same
        // message.
        DialogFragment error = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("error");
        assertEquals(main.getString(R.string.message_profile_invalid_phonenumber_format),
                ((MaterialDialog) error.getDialog()).getContentView().getText().toString());
    }

    @Test
    public void groupShowsWithItsPictureAndItsButtonPicksAnother() {
        StubServers.start().reset();
        MainActivity main = logInAndOpenProfile();
        ImageView picture = main.findViewById(R.id.imageViewCountryFlag);
        TestSupport.waitUntil(() -> picture.getDrawable() != null);
        // There was at least one picture request, and each carried the current access token as its
        // bearer.
        assertFalse(StubServers.start().pictureBearers().isEmpty());
        for (String bearer : StubServers.start().pictureBearers()) {
            assertEquals(SessionManager.getOIDCAuthToken(main), bearer);
        }

        main.findViewById(R.id.editTextCountry).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PublicGroupsActivity.class.getName(), open.intent.getComponent().getClassName());
        PublicGroupsActivity groups = Robolectric.buildActivity(PublicGroupsActivity.class, open.intent).setup().get();
        RecyclerView list = groups.findViewById(R.id.recyclerViewPublicGroups);
        // Waits for three rows; row 1 is then picked and later shows as Belgium.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        groups.findViewById(R.id.buttonSubmit).performClick();
        TestSupport.waitUntil(groups::isFinishing);
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(groups).getResultIntent());
        TestSupport.waitUntil(() -> "Belgium".equals(text(main, R.id.editTextCountry)));
    }

    @Test
    public void logoutAfterPasswordLoginClearsTheLocalDataAndOpensTheStartUpScreen() {
        MainActivity main = logInAndOpenProfile();
        answerYesToLogout(main);
        // Logout starts the start-up screen and finishes the main screen.
        assertEquals(StartUpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertLocalDataCleared();

        // With nothing stored, the launcher sends the user to the start-up screen.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(StartUpActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutAfterSocialLoginOpensTheEndSessionPageAndClearsTheLocalData() throws Exception {
        MainActivity main = logInAndOpenProfile();
        // The ID token is read before logout, which clears it, so the page's hint can be compared
        // with it.
        String idToken = SessionManager.getOIDCIDToken(main);
        // as LoginModelImpl marks a sign-in through the browser
        main.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit().putBoolean("oidc_implicit_key", true).commit();
        // a browser on the device
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        browser.signatures = new Signature[]{new Signature("0102")};
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        packages.installPackage(browser);
        // One activity answers http and https VIEW intents in the browsable and default
        // categories, so the end-session page resolves to this package.
        ComponentName view = new ComponentName(browser.packageName, browser.packageName + ".View");
        packages.addActivityIfNotPresent(view);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        packages.addIntentFilterForActivity(view, filter);

        answerYesToLogout(main);
        Intent page = shadowOf(main).getNextStartedActivity();
        // The page opens in that browser package, at the end-session address with the ID token as
        // id_token_hint.
        assertEquals(browser.packageName, page.getPackage());
        Uri uri = page.getData();
        assertEquals("https://account.service.example/connect/endsession", uri.buildUpon().clearQuery().build().toString());
        assertEquals(idToken, uri.getQueryParameter("id_token_hint"));
        assertTrue(main.isFinishing());
        assertLocalDataCleared();

        // The browser follows the page; the sign-in service redirects back to the app.
        Intent back = new Intent(Intent.ACTION_VIEW, TestSupport.redirectOf(uri.toString()))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The redirect must resolve to the launcher activity.
        assertEquals(LauncherActivity.class.getName(),
                main.getPackageManager().resolveActivity(back, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        // The launcher built from the redirect starts the next screen; the start-up screen built
        // from that intent shows its menu fragment.
        Intent next = shadowOf(Robolectric.buildActivity(LauncherActivity.class, back).setup().get()).getNextStartedActivity();
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class, next).setup().get();
        assertTrue(startUp.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MenuFragment);
    }
}

/*
 * Robolectric tests of the main screen after a login: the group picker that opens for a user
 * without a group, the bottom tabs, the one-time onboarding with its permission steps, and a
 * failed public-group load. Each test logs in through TestSupport against StubServers and drives
 * activities by hand: a started activity is only recorded, so the test builds the next one from
 * the recorded intent and hands its result back with receiveResult. The public static helpers are
 * shared with the other main-screen tests, and waitForGroup relies on waitForPicker having let the
 * profile load finish first.
 */
package com.elvevia.presentation.main_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.elvevia.R;
import com.elvevia.SessionManager;
import com.elvevia.TestSupport;
import com.elvevia.presentation.onboarding_screen.OnBoardingActivity;
import com.elvevia.presentation.public_groups_screen.PublicGroupsActivity;
import com.elvevia.stubs.StubServers;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Waits until the profile tab shows the named group. Only for a group loaded after the profile
     * itself has come (see waitForPicker): a profile answer that comes later puts the profile's own
     * country into that field (ProfileFragment.displayProfile).
     */
    public static void waitForGroup(Activity main, String name) {
        EditText country = main.findViewById(R.id.editTextCountry);
        TestSupport.waitUntil(() -> name.equals(country.getText().toString()));
    }

    /** Answers the latest permission request as the system does; returns the permission asked for. */
    public static String answerPermission(Activity activity, int result) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        String[] names = request.requestedPermissions;
        // Each request is expected to name exactly one permission, so the single result sent below
        // lines up with it.
        assertEquals(1, names.length);
        // Granting on the application first makes later permission checks agree with the answer; a
        // denial leaves the permission ungranted.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        // The answer goes through the activity-result path under the permission-request key, so
        // the activity's own permission-result handling runs with the names and the one result.
        shadow.internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        return names[0];
    }

    /**
     * Waits until the activity has started the picker for a result and its other loads have
     * finished, and takes that start.
     */
    public static Intent waitForPicker(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the recorded start in place, so polling does not consume it; the target
        // class is checked as well because other activities may be started first.
        TestSupport.waitUntil(() -> shadow.peekNextStartedActivityForResult() != null && PublicGroupsActivity.class.getName()
                .equals(shadow.peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        // Settling before taking the start lets the profile load finish, so a late profile answer
        // cannot later overwrite the group shown in the country field.
        TestSupport.settle();
        // Only here is the start consumed, so a later waitForPicker sees the next one.
        return shadow.getNextStartedActivityForResult().intent;
    }

    /** Opens the picker from its start intent, picks the row at position and submits. */
    private static PublicGroupsActivity pick(Intent picker, int position, int selectedBefore) {
        PublicGroupsActivity groups = Robolectric.buildActivity(PublicGroupsActivity.class, picker).setup().get();
        RecyclerView list = groups.findViewById(R.id.recyclerViewPublicGroups);
        // Waiting for position 2 means the list must hold at least three rows before any check
        // runs.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        for (int i = 0; i < 3; i++) {
            ColorDrawable row = (ColorDrawable) list.findViewHolderForAdapterPosition(i).itemView.getBackground();
            // Only the row at selectedBefore may be grey, and -1 means none is. For pick(picker,
            // 1, 0), row 0 must be grey and rows 1 and 2 not.
            assertEquals(i == selectedBefore, row.getColor() == Color.GRAY);
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        groups.findViewById(R.id.buttonSubmit).performClick();
        // Submit finishes the picker; the caller then reads its result intent and gives it to the
        // main activity.
        TestSupport.waitUntil(groups::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(groups).getResultCode());
        return groups;
    }

    @Test
    public void userWithoutGroupPicksOneAndLaterSwitchesFromTheProfile() {
        Intent intent = TestSupport.logIn("picker@example.com", "secret1", "picker");
        MainActivity main = TestSupport.startMain(intent);
        ShadowActivity shadowMain = shadowOf(main);
        Intent picker = waitForPicker(main);
        PublicGroupsActivity groups = pick(picker, 0, -1);
        StubServers.User user = StubServers.start().user("picker@example.com");
        // The picker's submit has already reached the server: picking row 0 stored only group 101
        // for this user before the main screen hears of it.
        assertEquals(Arrays.asList(101L), user.groupIds);
        // Handing the picker's result intent to the main activity is what makes it load and show
        // the picked group.
        shadowMain.receiveResult(picker, Activity.RESULT_OK, shadowOf(groups).getResultIntent());
        waitForGroup(main, "Netherlands");

        // from the profile: the current group is selected, and choosing another leaves it
        main.findViewById(R.id.editTextCountry).performClick();
        // Tapping the country field starts the picker again; the second pick expects row 0, the
        // current group, to be grey, and it replaces the group, leaving only 102.
        picker = waitForPicker(main);
        groups = pick(picker, 1, 0);
        assertEquals(Arrays.asList(102L), user.groupIds);
        shadowMain.receiveResult(picker, Activity.RESULT_OK, shadowOf(groups).getResultIntent());
        waitForGroup(main, "Belgium");
    }

    @Test
    public void returningUserWithStoredGroupsStaysOnTheMainScreenAndSwitchesTabs() {
        Intent intent = TestSupport.logIn("member@example.com", "secret1", "member");
        // The group is stored on the server before the first start, so this user already has one.
        StubServers.start().user("member@example.com").groupIds.add(101L);
        MainActivity first = TestSupport.startMain(intent);
        // Settling lets the first run record everything it starts before it is finished.
        TestSupport.settle();
        first.finish();
        // The empty loop drains every start recorded so far, so the assertNull below can only see
        // what the second main activity starts.
        while (shadowOf(first).getNextStartedActivity() != null) {
        }

        // This intent carries no login, so the second start has to work from the session the login
        // left stored.
        MainActivity main = TestSupport.startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitForGroup(main, "Netherlands");
        TestSupport.settle();
        // A returning user with a group gets nothing started: no picker and no onboarding.
        assertNull(shadowOf(main).getNextStartedActivity());

        int[] ids = {R.id.action_chat, R.id.action_policies, R.id.action_profile, R.id.action_home};
        // ids[i] must move the pager to pages[i]; home comes last, so the return to page 0 is
        // checked after leaving it.
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(pages[i], main.viewPager.getCurrentItem());
        }
    }

    @Test
    public void onBoardingRunsOnceOnTheFirstStart() {
        Intent intent = TestSupport.logIn("newcomer@example.com", "secret1", "newcomer");
        StubServers.start().user("newcomer@example.com").groupIds.add(101L);
        MainActivity main = TestSupport.startMain(intent);
        Intent onBoardingIntent = shadowOf(main).getNextStartedActivity();
        // The first start of a logged-in user with a group opens onboarding.
        assertEquals(OnBoardingActivity.class.getName(), onBoardingIntent.getComponent().getClassName());

        ActivityController<OnBoardingActivity> flow = Robolectric.buildActivity(OnBoardingActivity.class, onBoardingIntent).setup();
        flow.get().findViewById(R.id.buttonNext).performClick();
        // Idling the main looper runs the work of the first Next before the screen turns.
        shadowOf(Looper.getMainLooper()).idle();
        // turned on the second step: the same step shows, on the same back stack
        flow.recreate();
        // After recreate, get returns the new activity, whose restored back stack must still hold
        // two entries.
        OnBoardingActivity onBoarding = flow.get();
        assertEquals(2, onBoarding.getSupportFragmentManager().getBackStackEntryCount());
        String[] steps = {onBoarding.getString(R.string.button_allow_calls), onBoarding.getString(R.string.button_allow_location)};
        String[] permissions = {Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION};
        int[] answers = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        // Each remaining step shows its own button text and asks for one permission when tapped;
        // the answers are denied, then granted, so a denial must not stop the flow.
        for (int i = 0; i < steps.length; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Button next = onBoarding.findViewById(R.id.buttonNext);
            assertEquals(steps[i], next.getText().toString());
            next.performClick();
            assertEquals(permissions[i], answerPermission(onBoarding, answers[i]));
        }
        // Answering the last step finishes onboarding.
        assertTrue(onBoarding.isFinishing());

        // Drains the starts of the first main activity so the check below sees only the new one.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        MainActivity again = TestSupport.startMain(intent);
        // Starting again with the same login opens no onboarding: it ran once.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void failedPublicGroupLoadShowsTheErrorAndGivesUpWithoutUsableRefreshToken() {
        StubServers.start();
        // Tokens the stub does not know make the group request fail, and the refresh token cannot
        // get new ones.
        SessionManager.setOIDCAuthToken(RuntimeEnvironment.getApplication(), "unknown-access");
        SessionManager.setOIDCRefreshToken(RuntimeEnvironment.getApplication(), "unknown-refresh");
        PublicGroupsActivity groups = Robolectric.buildActivity(PublicGroupsActivity.class).setup().get();
        TestSupport.waitUntil(() -> TestSupport.shows(groups, R.string.message_getgroups_fail));
        // The stored access token is unchanged, so the failed refresh did not write over it.
        assertEquals("unknown-access", SessionManager.getOIDCAuthToken(groups));
    }
}

/*
 * Drives each start-up job from StartUpActivity's menu: every test resets StubServers, reaches the
 * menu through LauncherActivity, clicks views and types into fields by id. Each test then checks
 * the started activity, the stored session, the messages shown and the requests StubServers
 * recorded. startUp, click and startedActivity are package-visible so that SocialLoginTest reuses
 * them. shows counts a message as shown when it is in the latest AlertDialog or in any TextView of
 * the window.
 */
package com.elvevia.presentation.startup_screen;

import static com.elvevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elvevia.ProfileManager;
import com.elvevia.R;
import com.elvevia.SessionManager;
import com.elvevia.TestSupport;
import com.elvevia.presentation.launcher_screen.LauncherActivity;
import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.presentation.startup_screen.menu_screen.MenuFragment;
import com.elvevia.presentation.startup_screen.resetpassword_screen.ResetPasswordFragment;
import com.elvevia.stubs.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start-up jobs from the app's start: password login, registration, forgot password and Back,
 * against the replacement servers.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpJobsTest {

    private final Context mApp = RuntimeEnvironment.getApplication();

    @Before
    public void startServers() {
        // Runs before each test, so users added and requests recorded never carry over between
        // tests.
        StubServers.start().reset();
    }

    /** LauncherActivity without a stored session opens the start-up menu; this builds it. */
    static StartUpActivity startUp() {
        // With no stored session, LauncherActivity starts StartUpActivity. That exact intent is
        // used to build StartUpActivity, so it gets the launcher's extras.
        Intent next = shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get())
                .getNextStartedActivity();
        assertEquals(StartUpActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(StartUpActivity.class, next).setup().get();
    }

    static void click(Activity activity, int id) {
        // performClick runs the listener at once; idling the main looper then runs what it posted,
        // such as fragment changes, so the next lookup sees the new screen.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText type(Activity activity, int id, String text) {
        // Only sets the text, without focus or keyboard; the field is returned so a caller can
        // fire an editor action on it.
        EditText field = activity.findViewById(id);
        field.setText(text);
        return field;
    }

    static String startedActivity(Activity activity) {
        // The intent is waited for, then popped, so each call uses up one started activity.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** True when a snackbar or the latest dialog shows the text. */
    private boolean shows(Activity activity, int message) {
        // && binds tighter than ||, so the dialog counts only when it exists, is showing and has
        // exactly this message; otherwise the view tree is searched.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = mApp.getString(message);
        return dialog != null && dialog.isShowing() && text.equals(shadowOf(dialog).getMessage().toString())
                || showsText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first and stops at the first match. The whole text must equal the message, and since
     * EditText is a TextView, typed text equal to the message would also count.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void passwordLoginOpensMainStoresTheSessionAndRegistersForPush() {
        // addUser takes email, password and username and returns the server's record for that
        // account.
        StubServers.User user = StubServers.start().addUser("ann@example.com", "secret1", "ann");
        StartUpActivity startUp = startUp();
        click(startUp, R.id.buttonLogin);
        type(startUp, R.id.editTextEmail, user.email);
        // The form is sent by the Done action on the password field instead of a button click.
        type(startUp, R.id.editTextPassword, "secret1").onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals(MainActivity.class.getName(), startedActivity(startUp));
        assertTrue(!SessionManager.getOIDCAuthToken(mApp).isEmpty() && !SessionManager.getOIDCRefreshToken(mApp).isEmpty()
                && !SessionManager.getOIDCIDToken(mApp).isEmpty());
        assertEquals(user.id, SessionManager.getUserID(mApp));
        assertEquals(user.email, SessionManager.getEmail(mApp));
        assertEquals("ann", ProfileManager.getUsername(mApp));
        String token = SessionManager.getOIDCAuthToken(mApp);
        // ShadowLog holds the app's Log calls; String.valueOf copes with a null message. No line
        // may contain the access token.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> String.valueOf(log.msg).contains(token)));
        // Push registration runs after login, so this waits until StubServers has a device for the
        // user.
        waitUntil(() -> user.device != null);
        assertTrue(user.device.get("devicetoken").getAsString().startsWith("stub-push-token-"));
        // started again, the app goes straight to the main screen
        assertEquals(MainActivity.class.getName(),
                startedActivity(Robolectric.buildActivity(LauncherActivity.class).setup().get()));
    }

    @Test
    public void loginRulesAndWrongPassword() {
        StubServers.start().addUser("ann@example.com", "secret1", "ann");
        StartUpActivity startUp = startUp();
        click(startUp, R.id.buttonLogin);
        // The first try has a password but no email, so the no-username rule fires; the second has
        // an email but an empty password.
        type(startUp, R.id.editTextPassword, "secret1");
        click(startUp, R.id.buttonLogin);
        waitUntil(() -> shows(startUp, R.string.message_login_nousername));
        type(startUp, R.id.editTextEmail, "ann@example.com");
        type(startUp, R.id.editTextPassword, "");
        click(startUp, R.id.buttonLogin);
        waitUntil(() -> shows(startUp, R.string.message_login_nopassword));
        // Both rules stop the login before any token request reaches the server.
        assertFalse(StubServers.start().requests().contains("POST account.service.example/connect/token"));

        type(startUp, R.id.editTextPassword, "wrong1");
        click(startUp, R.id.buttonLogin);
        waitUntil(() -> shows(startUp, R.string.message_login_fail));
        // After the wrong password, no session is kept: the token is "" and the user id is 0.
        assertEquals("", SessionManager.getOIDCAuthToken(mApp));
        assertEquals(0, SessionManager.getUserID(mApp));
        assertNull(shadowOf(startUp).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSucceedsFailsOrAsksForTheEmail() {
        StubServers.start().addUser("ann@example.com", "secret1", "ann");
        StartUpActivity startUp = startUp();
        click(startUp, R.id.buttonLogin);
        // Three emails in turn: a known one, an unknown one and an empty one. Each opens the
        // dialog again.
        for (String email : new String[]{"ann@example.com", "nobody@example.com", ""}) {
            click(startUp, R.id.textViewForgotPassword);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.editTextEmail)).setText(email);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            int message = email.isEmpty() ? R.string.message_login_nousername
                    : email.startsWith("ann") ? R.string.message_forgotpassword_success
                    : R.string.message_forgotpassword_fail;
            waitUntil(() -> shows(startUp, message));
        }
        // Only the known email creates a reset, and the empty one sends no request, so there are 2
        // requests and 1 reset.
        assertEquals(1, StubServers.start().passwordResets().size());
        assertEquals(2, StubServers.start().requests().stream()
                .filter(r -> r.equals("POST api.service.example/user/forgotpassword")).count());
    }

    @Test
    public void registrationRulesInTheirOrderSendNothing() {
        StartUpActivity startUp = startUp();
        click(startUp, R.id.buttonRegister);
        // Each row fixes the rule the row before broke, so the next rule in order fires. "ann@" is
        // refused as an email, "12345" as too short, an empty username next, and last a username
        // equal to the email.
        String[][] forms = {
                {"ann@", "12345", ""}, {"ann@example.com", "12345", ""}, {"ann@example.com", "secret1", ""},
                {"ann@example.com", "secret1", "ann@example.com"}};
        int[] messages = {R.string.message_register_noemail, R.string.message_register_passwordtoshort,
                R.string.message_register_nousername, R.string.message_register_usernamememailsame};
        for (int i = 0; i < forms.length; i++) {
            type(startUp, R.id.editTextEmail, forms[i][0]);
            type(startUp, R.id.editTextPassword, forms[i][1]);
            type(startUp, R.id.editTextUsername, forms[i][2]);
            click(startUp, R.id.buttonRegister);
            int message = messages[i];
            waitUntil(() -> shows(startUp, message));
        }
        // No rule lets a request through.
        assertTrue(StubServers.start().requests().isEmpty());
    }

    @Test
    public void registrationLogsInWithTheNewAccount() {
        StubServers servers = StubServers.start();
        StartUpActivity startUp = startUp();
        click(startUp, R.id.buttonRegister);
        type(startUp, R.id.editTextEmail, "bob@example.com");
        type(startUp, R.id.editTextPassword, "secret1");
        type(startUp, R.id.editTextUsername, "bob");
        click(startUp, R.id.buttonRegister);

        assertEquals(MainActivity.class.getName(), startedActivity(startUp));
        // The server holds the new account with its username, and the session uses that account's
        // id, so registration also logged in.
        assertEquals("bob", servers.user("bob@example.com").username);
        assertEquals(servers.user("bob@example.com").id, SessionManager.getUserID(mApp));
        assertEquals("bob", ProfileManager.getUsername(mApp));
    }

    @Test
    public void aSignedInUserWhoMustResetThePasswordSetsANewOneAndMainOpens() {
        TestSupport.logIn("ann@example.com", "secret1", "ann");
        // With the flag set, StartUpActivity, built here without the launcher's intent, opens
        // straight on ResetPasswordFragment.
        SessionManager.setResetPassword(mApp, true);
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        assertTrue(startUp.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof ResetPasswordFragment);
        // "new12" has 5 characters and is refused with the registration's too-short message, while
        // "newsecret" passes.
        type(startUp, R.id.editTextPassword, "new12");
        type(startUp, R.id.editTextPasswordRepeat, "new12");
        click(startUp, R.id.buttonSave);
        waitUntil(() -> shows(startUp, R.string.message_register_passwordtoshort));

        type(startUp, R.id.editTextPassword, "newsecret");
        type(startUp, R.id.editTextPasswordRepeat, "newsecret");
        click(startUp, R.id.buttonSave);
        assertEquals(MainActivity.class.getName(), startedActivity(startUp));
        assertEquals("newsecret", StubServers.start().user("ann@example.com").password);
        // A successful save updates the server's password and clears the stored flag.
        assertFalse(SessionManager.getResetPasswordRequired(mApp));
    }

    @Test
    public void backReturnsToTheMenuThenClosesTheApp() {
        StartUpActivity startUp = startUp();
        for (int screen : new int[]{R.id.buttonLogin, R.id.buttonRegister}) {
            // Login and then registration are opened from the menu; Back returns to the menu, with
            // idling so the fragment pop completes.
            click(startUp, screen);
            startUp.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(startUp.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                    instanceof MenuFragment);
        }
        // Back on the menu itself finishes the activity.
        startUp.onBackPressed();
        assertTrue(startUp.isFinishing());
    }
}

/*
 * Hosts the startup fragments (menu, login, registration and password reset) and acts as their
 * router, finally handing off to MainActivity. Each fragment change goes through the
 * changeFragment override, which records the fragment being shown. Back navigation uses that
 * record: from login or registration it returns to the menu, and from anything else it closes the
 * activity. The window is flagged secure.
 */
package com.elvevia.presentation.startup_screen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.elvevia.R;
import com.elvevia.SessionManager;
import com.elvevia.presentation.BaseFragmentActivity;
import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.presentation.startup_screen.login_screen.LoginContract;
import com.elvevia.presentation.startup_screen.login_screen.LoginFragment;
import com.elvevia.presentation.startup_screen.login_screen.LoginMode;
import com.elvevia.presentation.startup_screen.menu_screen.MenuContract;
import com.elvevia.presentation.startup_screen.menu_screen.MenuFragment;
import com.elvevia.presentation.startup_screen.registration_screen.RegistrationFragment;
import com.elvevia.presentation.startup_screen.resetpassword_screen.ResetPasswordFragment;

public class StartUpActivity extends BaseFragmentActivity
        implements LoginContract.LoginRouter, ResetPasswordFragment.ResetPasswordListener,MenuContract.MenuNavigation  {

    public static final String KEY_IS_FIRST_LOGIN = "key_first_login";
    private Fragment mActiveFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_onboarding);

        // Show the startup menu unless a logged-in user still has to reset the password
        if ((SessionManager.getUserID(this) <= 0L
                || !SessionManager.getResetPasswordRequired(getApplicationContext()))
                && savedInstanceState == null) {
            // On recreation neither branch runs; the fragment manager restores whatever was
            // showing.
            openStartupFragment();
        } else if (savedInstanceState == null) {
            // Reached on a fresh start only when a user ID above zero is stored and a password
            // reset is flagged.
            changeFragment(new ResetPasswordFragment(), true, null);
        }
    }

    private void launchApp() {
        startMainActivity();
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // This extra is always true on this path, whichever route led here.
        intent.putExtra(KEY_IS_FIRST_LOGIN, true);
        startActivity(intent);
        // Finishing removes the startup screen, so Back from the main screen does not return to
        // it.
        finish();
    }

    @Override
    protected void changeFragment(Fragment fragment, boolean addToStack,
                                  Bundle fragmentTransitions) {
        super.changeFragment(fragment, addToStack, fragmentTransitions);
        // Recorded after the transaction so that onBackPressed can tell which screen is active.
        mActiveFragment = fragment;
    }

    private void openStartupFragment() {
        changeFragment(new MenuFragment(), true, null);
    }

    @Override
    public void onBackPressed() {
        // A new MenuFragment is pushed rather than the back stack being popped.
        if (mActiveFragment instanceof LoginFragment
                || mActiveFragment instanceof RegistrationFragment) {
            openStartupFragment();
        } else {
            finish();
        }
    }

    @Override
    public void startMainActivity(boolean isFirstLogin) {
        // Only a login with isFirstLogin false leaves this screen; true does nothing here.
        if (!isFirstLogin) {
            launchApp();
        }
    }

    @Override
    public void resetComplete() {
        // A finished password reset goes straight to the main screen.
        launchApp();
    }

    @Override
    public void openRegisterScreen() {
        changeFragment(RegistrationFragment.newInstance(), true, null);
    }

    @Override
    public void openLoginScreen() {
        // No credentials in the arguments, so the login form waits for the user.
        changeFragment(LoginFragment.newInstance(LoginMode.PASSWORD_GRANT), true, null);
    }

    @Override
    public void openLoginScreen(String username, String password) {
        // With both values non-empty, LoginFragment logs in right away without showing the form.
        changeFragment(LoginFragment.newInstance(LoginMode.PASSWORD_GRANT, username, password)
                , true, null);
    }

    @Override
    public void openSocialLoginScreen() {
        // IMPLICIT mode makes LoginFragment hide its form and start the browser-based social
        // login.
        changeFragment(LoginFragment.newInstance(LoginMode.IMPLICIT), true, null);
    }
}

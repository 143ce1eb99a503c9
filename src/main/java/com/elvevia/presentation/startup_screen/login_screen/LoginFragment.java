/*
 * Login screen with an email and password card, run in one of three ways chosen by its login-mode
 * argument. IMPLICIT hides the card and starts an OIDC social login in the browser. PASSWORD_GRANT
 * with a username and a password in the arguments fills the form, hides it and logs in at once.
 * Otherwise the form waits for the Done key or the login button. Every path calls the presenter,
 * which answers through the LoginView callbacks; these switch the progress bar and card and show
 * snackbars or dialogs. Success registers the device for FCM and asks the router to open the main
 * screen.
 */
package com.elvevia.presentation.startup_screen.login_screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvevia.EnraApplication;
import com.elvevia.R;
import com.elvevia.presentation.BasePresenterRouterFragment;
import com.elvevia.presentation.startup_screen.login_screen.dialogs.SocialErrorDialogFragment;
import com.elvevia.utils.InputHelper;
import com.elvevia.utils.SnackBarWrapper;
import com.google.firebase.iid.FirebaseInstanceId;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;

public class LoginFragment
        extends BasePresenterRouterFragment<LoginPresenterImpl,LoginContract.LoginRouter>
        implements LoginContract.LoginView {

    /**
     * Argument keys; the two string keys are read only in PASSWORD_GRANT mode.
     */
    private static final String KEY_LOGIN_MODE = "key_login_mode";
    private static final String KEY_EMAIL = "key_email";
    private static final String KEY_PASS = "key_pass";

    @BindView(R.id.editTextEmail)
    EditText mEditTextUsername;
    @BindView(R.id.card_view)
    RelativeLayout rlCardView;
    @BindView(R.id.editTextPassword)
    EditText mEditTextPassword;
    @BindView(R.id.buttonLogin)
    Button mButtonLogin;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBarLoggingIn;
    @BindView(R.id.textViewForgotPassword)
    TextView mTextViewForgotPassword;

    /**
     * Without arguments it stays LoginMode.IDLE, and the manual form is shown.
     */
    private int loginMode = LoginMode.IDLE;
    /**
     * Request code that lets onActivityResult pick out the social login result.
     */
    private static final int RC_AUTH = 100;

    /**
     * Without credentials the form stays visible for manual entry.
     */
    public static LoginFragment newInstance(int loginMode) {
        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LOGIN_MODE, loginMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * If either value is empty, the fragment shows the form instead of logging in.
     */
    public static LoginFragment newInstance(int loginMode, String username, String password) {
        LoginFragment fragment = new LoginFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LOGIN_MODE, loginMode);
        bundle.putString(KEY_EMAIL, username);
        bundle.putString(KEY_PASS, password);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that the home/up item reaches onOptionsItemSelected.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            // Arguments lacking the mode key fall back to PASSWORD_GRANT, not IDLE.
            loginMode = getArguments().getInt(KEY_LOGIN_MODE, LoginMode.PASSWORD_GRANT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // The Unbinder goes to the base fragment; the bound fields exist only from here on, before
        // onViewCreated uses them.
        attachUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String userName = null;
        String password = null;

        // check if we have a social login request
        if (loginMode == LoginMode.IMPLICIT) {
            rlCardView.setVisibility(View.GONE);
            // Checking for saved state keeps a recreated fragment from opening the browser flow a
            // second time.
            if (savedInstanceState == null) {
                getPresenter().makeOIDCSocialLoginAttempt();
            }
            // Returns early, so social mode wires none of the form listeners below.
            return;
        } else { // else check if we have username and password sent along

            if (getArguments() != null) {
                // Missing keys read as empty strings; with no arguments both stay null, and
                // TextUtils.isEmpty treats that as empty too.
                userName = getArguments().getString(KEY_EMAIL, "");
                password = getArguments().getString(KEY_PASS, "");
            }

            // check if we have received username & password to attempt login automatically
            if (loginMode == LoginMode.PASSWORD_GRANT &&
                    !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {

                // The fields are filled so that if the attempt fails and an error callback shows
                // the card again, the credentials are still there.
                mEditTextUsername.setText(userName);
                mEditTextPassword.setText(password);

                rlCardView.setVisibility(View.GONE);

                // Runs each time the view is created; the listeners below are still wired, so the
                // user can retry after a failure.
                getPresenter().makeOIDCLoginAttempt(userName, password);
            }
        }

        // Done on the keyboard submits like the button; returning true consumes the action, and
        // other actions fall through to the default handling.
        mEditTextPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                getPresenter().makeOIDCLoginAttempt(
                        mEditTextUsername.getText().toString(),
                        mEditTextPassword.getText().toString());

                return true;
            } else {
                return false;
            }
        });

        mButtonLogin.setOnClickListener(v -> getPresenter().makeOIDCLoginAttempt(
                mEditTextUsername.getText().toString(),
                mEditTextPassword.getText().toString()));

        mTextViewForgotPassword.setOnClickListener(view1 -> displayForgotPasswordDialog());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Goes through the activity's back handling, which for this fragment brings back the
        // startup menu.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * The dialog is posted with runOnUiThread so callbacks can show it; an exception raised while
     * posting is only printed.
     */
    private void displayMessageDialog(final int titleID, final int messageID) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            getActivity());
                    alertDialogBuilder.setTitle(titleID);
                    alertDialogBuilder.setMessage(messageID);

                    // A null listener makes OK simply dismiss the dialog.
                    alertDialogBuilder.setNeutralButton(R.string.button_ok, null);

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for an email address: OK sends the text to the presenter and Cancel only hides the
     * keyboard.
     */
    private void displayForgotPasswordDialog() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        getActivity());

                alertDialogBuilder.setTitle(R.string.dialog_forgotpassword_title);

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Inflated without a parent because the AlertDialog supplies the container.
                View v = inflater.inflate(R.layout.dialog_forgotpassword, null);

                alertDialogBuilder.setView(v);

                final EditText editTextEmail = (EditText) v.findViewById(R.id.editTextEmail);

                alertDialogBuilder.setPositiveButton(R.string.button_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The text is sent exactly as typed, without trimming.
                                getPresenter().makePasswordChangeAttempt(
                                        editTextEmail.getText().toString());
                            }
                        });

                alertDialogBuilder.setNegativeButton(R.string.button_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                InputHelper.hideKeyBoard(getActivity());
                            }
                        });

                alertDialogBuilder.create().show();
            }
        });

    }

    @Override
    public void startLogin() {
        // INVISIBLE keeps the card's layout space, whereas the automatic paths use GONE.
        hideKeyboard();
        showProgress();
        rlCardView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void startForgetPassword() {
        // Same as startLogin but leaves the keyboard alone.
        showProgress();
        rlCardView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBarLoggingIn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgress() {
        mProgressBarLoggingIn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSnack(int messageId) {

    }

    @Override
    public void successfulLogin(boolean isFirstLogin) {
        // The current FCM token is registered with the application before routing; the router then
        // decides from isFirstLogin.
        hideProgress();
        ((EnraApplication) getActivity().getApplication())
                .registerDeviceForFCM(FirebaseInstanceId.getInstance().getToken());
        getRouter().startMainActivity(isFirstLogin);
    }

    @Override
    public void emailNotValidError() {
        // Each error callback hides the progress bar and shows the card again so the user can
        // correct the input and retry.
        hideProgress();
        rlCardView.setVisibility(View.VISIBLE);
        SnackBarWrapper.displayLong(getView(), R.string.message_login_nousername);
    }

    @Override
    public void passwordNotValidError() {
        hideProgress();
        rlCardView.setVisibility(View.VISIBLE);
        SnackBarWrapper.displayLong(getView(), R.string.message_login_nopassword);
    }

    @Override
    public void forgotPasswordSuccess() {
        hideProgress();
        rlCardView.setVisibility(View.VISIBLE);
        displayMessageDialog(R.string.dialog_forgotpassword_title,
                R.string.message_forgotpassword_success);
    }

    @Override
    public void forgotPasswordFail() {
        hideProgress();
        rlCardView.setVisibility(View.VISIBLE);
        SnackBarWrapper.displayLong(getView(),
                R.string.message_forgotpassword_fail);
    }

    @Override
    public void hideKeyboard() {
        // getActivity() is null once the fragment is detached, so the call is skipped then.
        if (getActivity() != null) {
            InputHelper.hideKeyBoardOfViewWidthFocus(getActivity());
        }
    }

    @Override
    public void loginError() {
        hideProgress();
        rlCardView.setVisibility(View.VISIBLE);
        // Login failures use a modal dialog, whereas the validation errors use snackbars.
        displayMessageDialog(R.string.label_error, R.string.message_login_fail);
    }

    @Override
    public void socialLoginError() {
        // Shown through the activity's fragment manager; progress and card are left as they are,
        // so in social mode the card stays hidden.
        SocialErrorDialogFragment.newInstance().show(
                getActivity().getSupportFragmentManager(), "social_error_dialog");
    }

    @Override
    public void invalidCredentials() {
        hideProgress();
        rlCardView.setVisibility(View.VISIBLE);
        SnackBarWrapper.displayLong(getView(), R.string.message_login_invalidcredentials);
    }

    @Override
    public void startOIDCSocialLogin(Intent authIntent) {
        startActivityForResult(authIntent, RC_AUTH);
    }

    @Override
    public CustomTabsIntent provideBrowserSettings(CustomTabsIntent.Builder builder) {
        // Plain Custom Tabs defaults with no customisation.
        return builder.build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored; a cancelled browser flow counts as a social login
        // error.
        if (requestCode == RC_AUTH) {
            if (resultCode == Activity.RESULT_CANCELED) {
                socialLoginError();
            } else {
                // AppAuth's fromIntent gives null for whichever of the two the intent lacks, and
                // the presenter receives both.
                getPresenter().requestToken(AuthorizationResponse.fromIntent(data),
                        AuthorizationException.fromIntent(data));
            }
        }
    }

}

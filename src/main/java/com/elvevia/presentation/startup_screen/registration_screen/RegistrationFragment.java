/*
 * Registration screen view. It reads the email, username and password from bound text fields and
 * passes them to the presenter when the register button is tapped or the keyboard's Done action
 * fires on the password field. The presenter answers through the RegistrationView callbacks.
 * Failures re-enable the register button and show a dialog or a snackbar, progress shows a
 * ProgressDialog, and success asks the host activity to open the login screen. The register button
 * stays disabled while a request is pending, and only the failure callbacks turn it back on.
 */
package com.elvevia.presentation.startup_screen.registration_screen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvevia.R;
import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.presentation.BasePresenterFragment;
import com.elvevia.presentation.startup_screen.menu_screen.MenuContract;
import com.elvevia.utils.SnackBarWrapper;

import java.util.Locale;

import javax.inject.Inject;

public class RegistrationFragment
        extends BasePresenterFragment<RegistrationPresenterImpl>
        implements RegistrationContract.RegistrationView {


    @Inject
    EnraApiService mApiService;

    @BindView(R.id.editTextEmail)
    EditText mEditTextEmail;

    @BindView(R.id.editTextPassword)
    EditText mEditTextPassword;

    @BindView(R.id.editTextUsername)
    EditText mEditTextUserName;

    @BindView(R.id.buttonRegister)
    Button mButtonRegister;

    @BindView(R.id.imageViewShowPassword)
    ImageView mImageViewShowPassword;

    /**
     * Created afresh by each displayProgress call and null until the first one;
     * dismissProgressDialog tolerates the null through its catch.
     */
    private ProgressDialog mProgressDialog;

    public RegistrationFragment() {

        //Required empty public constructor
    }

    public static RegistrationFragment newInstance() {
        return new RegistrationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onOptionsItemSelected would not receive the toolbar home item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Fills the @BindView fields from the inflated layout. The listeners below dereference
        // those fields, so binding must happen first.
        attachUnbinder(ButterKnife.bind(this, view));

        mEditTextPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action submits and is consumed. Any other action returns false, so
                // the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    register();
                    return true;
                }
                return false;
            }
        });

        mButtonRegister.setOnClickListener(v -> {
            // Disabled before submitting so repeated taps cannot start a second request; the
            // failure callbacks turn it back on.
            disableRegisterButton();
            register();
        });

        mImageViewShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any input type other than plain TYPE_CLASS_TEXT, including the masked password
                // variation, switches to plain text, so each tap toggles between visible and
                // masked.
                if(mEditTextPassword.getInputType() == InputType.TYPE_CLASS_TEXT){
                    mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // Puts the cursor after the last character once the input type has changed; for a
                // 7-character password the selection becomes 7.
                mEditTextPassword.setSelection(mEditTextPassword.getText().length());
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home behaves like the back key, and the item is still passed to super afterwards.
            getActivity().onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    private void register() {

        // The language comes from the default Locale, such as "en". Email and username are trimmed
        // but the password is not, so "  abc " counts as 6 characters toward the length check.
        getPresenter().onRegister(Locale.getDefault().getLanguage(), "enra",
                mEditTextEmail.getText().toString().trim(),
                mEditTextUserName.getText().toString().trim(),
                mEditTextPassword.getText().toString());

    }

    /**
     * Builds and shows the dialog on the UI thread. If the fragment is detached, getActivity()
     * returns null, and the resulting exception is caught and printed instead of crashing.
     */
    private void displayMessageDialog(final int titleID, final int messageID) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(titleID);
                    builder.setMessage(messageID);
                    // A null listener means the OK button only closes the dialog.
                    builder.setNeutralButton(R.string.button_ok, null);

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initProgressDialogRegister() {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.progress_body));
        mProgressDialog.setTitle(R.string.progress_register_title);
    }

    private void dismissProgressDialog() {
        try {
            // Any exception here is printed and ignored, including the null dialog case when
            // progress was never shown.
            mProgressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void enableRegisterButton() {
        try {
            // Once the views are unbound the field is null; the resulting exception is caught and
            // printed.
            mButtonRegister.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void disableRegisterButton() {
        try {
            mButtonRegister.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closing the dialog and the keyboard here keeps them from outliving the fragment.
        dismissProgressDialog();
        hideKeyboard();

    }

    /*
     * Register ending
     */

    @Override
    public void onRegistrationComplete(String username, String password) {
        ((MenuContract.MenuNavigation) getActivity()).openLoginScreen(username, password);
    }

    @Override
    public void onRegistrationAccountAlreadyInUse() {
        // Each failure callback re-enables the button first so the user can try again. Validation
        // messages use a snackbar and server outcomes use a dialog.
        enableRegisterButton();
        displayMessageDialog(R.string.label_error, R.string.message_register_useralreadyinuse);
    }

    @Override
    public void onRegistrationFail() {
        enableRegisterButton();
        displayMessageDialog(R.string.label_error, R.string.message_register_fail);
    }

    @Override
    public void onPasswordToShort() {
        enableRegisterButton();
        displayMessageDialog(R.string.label_error, R.string.message_register_passwordtoshort);
    }

    @Override
    public void onEmptyEmail() {
        enableRegisterButton();
        SnackBarWrapper.displayLong(getView(), R.string.message_register_noemail);
    }

    @Override
    public void onEmptyUsername() {
        enableRegisterButton();
        SnackBarWrapper.displayLong(getView(), R.string.message_register_nousername);
    }

    @Override
    public void onEmailUserNameTheSame() {
        enableRegisterButton();
        SnackBarWrapper.displayLong(getView(), R.string.message_register_usernamememailsame);
    }

    @Override
    public void hideKeyboard() {
        // Without an activity or a focused view there is no window token to hide the keyboard
        // from, so nothing happens.
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager immBoard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                immBoard.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void displayProgress() {
        // Disabling the button here also covers the keyboard Done path, which does not disable the
        // button itself.
        disableRegisterButton();
        initProgressDialogRegister();
        // A new dialog is built and shown each time progress starts.
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showSnack(int message) {

    }
}

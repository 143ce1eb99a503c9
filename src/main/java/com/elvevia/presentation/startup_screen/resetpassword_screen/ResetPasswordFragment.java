/*
 * Shows the reset-password form and acts as the view side of the contract. A click on save hands
 * both field texts, unchecked, to the injected presenter. The presenter then calls back
 * startResetPassword, which swaps the save button for the progress bar, and then one result
 * method. The failure and validation methods restore the button and show a snackbar. On success
 * the host activity, cast to the listener in onCreate, is told through resetComplete.
 */
package com.elvevia.presentation.startup_screen.resetpassword_screen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvevia.R;
import com.elvevia.presentation.BasePresenterFragment;
import com.elvevia.utils.InputHelper;
import com.elvevia.utils.SnackBarWrapper;

/**
 * Host for the reset-password form. Save passes both fields to the presenter, and the view
 * callbacks switch between the progress bar and the save button. The activity is the listener.
 */
public class ResetPasswordFragment extends BasePresenterFragment<ResetPasswordPresenterImpl>
        implements ResetPasswordContract.ResetPasswordView {

    @BindView(R.id.editTextPassword)
    EditText mEditTextPassword;
    @BindView(R.id.editTextPasswordRepeat)
    EditText mEditTextPasswordRepeat;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.buttonSave)
    Button mButtonSave;
    /**
     * Set once in onCreate from the host activity; it is null only if getActivity returned null
     * then.
     */
    private ResetPasswordListener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement ResetPasswordListener, or this cast throws
        // ClassCastException when the fragment is created.
        mListener = (ResetPasswordListener) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resetpassword, container, false);
        Unbinder unbinder = ButterKnife.bind(this, view);
        // The base fragment keeps the unbinder, whose unbind nulls the four bound fields again.
        attachUnbinder(unbinder);

        mButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Length and match checks are left to the presenter, which answers through one of
                // the display methods below.
                getPresenter().resetPassword(mEditTextPassword.getText().toString(),
                        mEditTextPasswordRepeat.getText().toString());
            }
        });

        return view;
    }

    @Override
    public void displayMessageResetPasswordFailed() {
        // Restores the form so the user can try again after the server rejected or failed the
        // request.
        mProgressBar.setVisibility(View.GONE);
        mButtonSave.setVisibility(View.VISIBLE);
        SnackBarWrapper.displayLong(getView(), R.string.message_updatepassword_fail);
    }

    @Override
    public void displayMessageResetPasswordSuccess() {
        // On success the button stays hidden. Leaving the screen is up to the listener.
        SnackBarWrapper.displayLong(getView(), R.string.message_updatepassword_success);
        if (mListener != null)
            mListener.resetComplete();
    }

    @Override
    public void displayMessagePasswordsDoNotMatch() {
        // Validation failures arrive before startResetPassword is called, so the progress bar is
        // normally already hidden; resetting both views keeps the form usable either way.
        mProgressBar.setVisibility(View.GONE);
        mButtonSave.setVisibility(View.VISIBLE);
        SnackBarWrapper.displayLong(getView(), R.string.message_updatepassword_passwordsdonotmatch);
    }

    @Override
    public void displayMessagePasswordToShort() {
        mProgressBar.setVisibility(View.GONE);
        mButtonSave.setVisibility(View.VISIBLE);
        SnackBarWrapper.displayLong(getView(), R.string.message_register_passwordtoshort);
    }

    @Override
    public void startResetPassword() {
        // Called by the presenter only once both checks pass, just before the request is sent;
        // hiding the button stops a second submit while it runs.
        mProgressBar.setVisibility(View.VISIBLE);
        mButtonSave.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress toggle only the bar and leave the save button as it is.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        InputHelper.hideKeyBoardOfViewWidthFocus(getActivity());
    }

    /**
     * Implemented by the host activity; resetComplete fires after the new password has been stored
     * locally and the success snackbar shown.
     */
    public interface ResetPasswordListener {
        void resetComplete();
    }
}

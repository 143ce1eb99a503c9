/*
 * Shows a login-failure error dialog with one OK button. Pressing OK triggers the activity's back
 * handling, while cancelling the dialog pops the fragment back stack instead.
 */
package com.elvevia.presentation.startup_screen.login_screen.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elvevia.R;

/**
 * This fragment shows the social login error.
 */
public class SocialErrorDialogFragment extends DialogFragment {

    public SocialErrorDialogFragment() {
        // empty constructor is required for DialogFragment
    }

    public static SocialErrorDialogFragment newInstance() {
        return new SocialErrorDialogFragment();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .title(R.string.label_error)
                .content(R.string.message_login_fail)
                .neutralText(R.string.button_ok)
                .onNeutral((dialog, which) -> getActivity().onBackPressed());
        return builder.show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog, for example with the back key, removes the top back-stack entry
        // directly rather than going through onBackPressed as the OK button does.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}

/*
 * Shows an error dialog with a fixed title, a single neutral OK button, and the message that
 * newInstance stored in the fragment arguments.
 */
package com.elvevia.presentation.dialog_common;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elvevia.R;

public class ErrorDialogFragment extends DialogFragment {

    private static final String KEY_MESSAGE = "key_message";

    /**
     * The message goes in the arguments, which the fragment manager keeps when it recreates the
     * dialog.
     */
    public static ErrorDialogFragment newInstance(String message) {
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_MESSAGE, message);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() is null unless the fragment was created through newInstance, so direct
        // construction fails here. The builder's show() builds the dialog, displays it and returns
        // it.
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.label_error)
                .content(getArguments().getString(KEY_MESSAGE))
                .neutralText(R.string.button_ok)
                .show();
    }
}

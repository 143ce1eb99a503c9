package com.elvevia.presentation.dialog_common;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elvevia.R;

public class ErrorDialogFragment extends DialogFragment {

    private String message;

    public static ErrorDialogFragment newInstance(String message) {
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        dialogFragment.message = message;
        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog has a single neutral OK button with no callback, so it only shows the
        // message.
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.label_error)
                .content(message)
                .neutralText(R.string.button_ok)
                .show();
    }
}

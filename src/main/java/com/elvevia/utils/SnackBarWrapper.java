package com.elvevia.utils;

import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackBarWrapper {

    private SnackBarWrapper() {
    }

    /**
     * Does nothing for a null view, as getView() gives after onDestroyView.
     */
    public static void displayLong(View view, @StringRes int message) {
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }
}

package com.elvevia.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputHelper {

    private InputHelper() {
    }

    /**
     * Hides the soft keyboard from the activity's window, whichever view has focus.
     */
    public static void hideKeyBoard(Activity activity) {
        if (activity != null) {
            hide(activity, activity.getWindow().getDecorView());
        }
    }

    /**
     * Hides the soft keyboard of the focused view. Does nothing when no view has focus.
     */
    public static void hideKeyBoardOfViewWidthFocus(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            hide(activity, activity.getCurrentFocus());
        }
    }

    private static void hide(Activity activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}

/*
 * ButterKnife binding for LoginFragment. The constructor looks up each bound id in the inflated
 * view and assigns it, cast to the field's type. unbind clears those fields and the stored target,
 * so the fragment no longer holds views after unbinding. A second unbind call throws.
 */
package com.elvevia.presentation.startup_screen.login_screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevia.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or of the wrong type; the quoted field
    // name appears in that error message.
    target.mEditTextUsername = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'mEditTextUsername'", EditText.class);
    target.rlCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'rlCardView'", RelativeLayout.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'mEditTextPassword'", EditText.class);
    target.mButtonLogin = Utils.findRequiredViewAsType(source, R.id.buttonLogin, "field 'mButtonLogin'", Button.class);
    target.mProgressBarLoggingIn = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBarLoggingIn'", ProgressBar.class);
    target.mTextViewForgotPassword = Utils.findRequiredViewAsType(source, R.id.textViewForgotPassword, "field 'mTextViewForgotPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets a repeated unbind be caught by the check above.
    this.target = null;

    target.mEditTextUsername = null;
    target.rlCardView = null;
    target.mEditTextPassword = null;
    target.mButtonLogin = null;
    target.mProgressBarLoggingIn = null;
    target.mTextViewForgotPassword = null;
  }
}

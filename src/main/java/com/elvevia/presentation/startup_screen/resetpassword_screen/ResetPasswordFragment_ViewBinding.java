/*
 * Connects ResetPasswordFragment's four view fields to an inflated layout and later clears them.
 * The constructor looks up each id in the source view and casts it to the field's type. unbind
 * nulls the same fields and its own target, so the fragment keeps no views once its view is gone.
 */
package com.elvevia.presentation.startup_screen.resetpassword_screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevia.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  @UiThread
  public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or is of another view
    // type; the quoted field name goes into that error.
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'mEditTextPassword'", EditText.class);
    target.mEditTextPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.editTextPasswordRepeat, "field 'mEditTextPasswordRepeat'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'mButtonSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A second unbind throws instead of passing silently, because the target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextPassword = null;
    target.mEditTextPasswordRepeat = null;
    target.mProgressBar = null;
    target.mButtonSave = null;
  }
}

/*
 * ButterKnife binding for RegistrationFragment. The constructor looks up the five widgets by id in
 * the inflated view and writes them into the fragment's fields, and unbind clears them again. The
 * fragment is kept in target so unbind can reach it, and target becomes null after the first
 * unbind.
 */
package com.elvevia.presentation.startup_screen.registration_screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevia.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment target;

  @UiThread
  public RegistrationFragment_ViewBinding(RegistrationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'mEditTextEmail'", EditText.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'mEditTextPassword'", EditText.class);
    target.mEditTextUserName = Utils.findRequiredViewAsType(source, R.id.editTextUsername, "field 'mEditTextUserName'", EditText.class);
    target.mButtonRegister = Utils.findRequiredViewAsType(source, R.id.buttonRegister, "field 'mButtonRegister'", Button.class);
    target.mImageViewShowPassword = Utils.findRequiredViewAsType(source, R.id.imageViewShowPassword, "field 'mImageViewShowPassword'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextEmail = null;
    target.mEditTextPassword = null;
    target.mEditTextUserName = null;
    target.mButtonRegister = null;
    target.mImageViewShowPassword = null;
  }
}

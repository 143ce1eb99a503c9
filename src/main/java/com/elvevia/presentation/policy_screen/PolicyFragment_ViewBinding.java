/*
 * Binds and releases PolicyFragment's view fields. The constructor looks up each view by id in the
 * inflated layout and assigns it to the matching field, and unbind clears all of them. The
 * fragment is kept as target until unbind, which also marks this binding as used up.
 */
package com.elvevia.presentation.policy_screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevia.R;

public class PolicyFragment_ViewBinding implements Unbinder {
  private PolicyFragment target;

  @UiThread
  public PolicyFragment_ViewBinding(PolicyFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and otherwise fails with the
    // quoted field name in the message, so a layout missing any of these ids fails here at bind
    // time.
    target.editTextReferenceNumber = Utils.findRequiredViewAsType(source, R.id.exitTextReferenceNumber, "field 'editTextReferenceNumber'", EditText.class);
    target.editTextCoverage = Utils.findRequiredViewAsType(source, R.id.editTextCoverage, "field 'editTextCoverage'", EditText.class);
    target.editTextBrand = Utils.findRequiredViewAsType(source, R.id.editTextBrand, "field 'editTextBrand'", EditText.class);
    target.editTextType = Utils.findRequiredViewAsType(source, R.id.editTextType, "field 'editTextType'", EditText.class);
    target.editTextKeyNumber = Utils.findRequiredViewAsType(source, R.id.editTextKeyNumber, "field 'editTextKeyNumber'", EditText.class);
    target.editTextFrameNumber = Utils.findRequiredViewAsType(source, R.id.editTextFrameNumber, "field 'editTextFrameNumber'", EditText.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after they are released.
    target.editTextReferenceNumber = null;
    target.editTextCoverage = null;
    target.editTextBrand = null;
    target.editTextType = null;
    target.editTextKeyNumber = null;
    target.editTextFrameNumber = null;
    target.buttonSave = null;
    target.progressBar = null;
    target.toolbar = null;
  }
}

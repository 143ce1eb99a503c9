/*
 * Looks up R.id.buttonNext under the fragment's root view and stores it in
 * GeneralFragment.buttonNext, and unbind clears that field.
 */
package com.elvevia.presentation.onboarding_screen.general_screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevia.R;

public class GeneralFragment_ViewBinding implements Unbinder {
  private GeneralFragment target;

  @UiThread
  public GeneralFragment_ViewBinding(GeneralFragment target, View source) {
    this.target = target;

    // A missing view, or one that is not a Button, throws an IllegalStateException that names this
    // field.
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonNext = null;
  }
}

/*
 * Connects MenuFragment's three button fields to views found by id under the given root view, and
 * clears those fields again on unbind.
 */
package com.elvevia.presentation.startup_screen.menu_screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevia.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  @UiThread
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    // Fails at once if an id is missing from the layout or its view is not a Button; the error
    // message names the field.
    target.mButtonLogin = Utils.findRequiredViewAsType(source, R.id.buttonLogin, "field 'mButtonLogin'", Button.class);
    target.mButtonRegister = Utils.findRequiredViewAsType(source, R.id.buttonRegister, "field 'mButtonRegister'", Button.class);
    target.btnFbLogin = Utils.findRequiredViewAsType(source, R.id.buttonLoginWithFacebook, "field 'btnFbLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // Clearing target first means a second call to unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLogin = null;
    target.mButtonRegister = null;
    target.btnFbLogin = null;
  }
}

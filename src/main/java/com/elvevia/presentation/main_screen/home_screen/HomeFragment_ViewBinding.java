/*
 * Binds HomeFragment.buttonCall to the R.id.buttonCall view under the given source view, and
 * clears that field on unbind.
 */
package com.elvevia.presentation.main_screen.home_screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevia.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field when no such view exists or the view is not
    // a Button.
    target.buttonCall = Utils.findRequiredViewAsType(source, R.id.buttonCall, "field 'buttonCall'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCall = null;
  }
}

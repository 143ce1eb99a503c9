/*
 * Fills the fragment's four view fields from an inflated root by id, and clears them again on
 * unbind. Each id must exist in the layout with the declared view type.
 */
package com.elvevia.presentation.main_screen.policies_screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevia.R;

public class PoliciesFragment_ViewBinding implements Unbinder {
  private PoliciesFragment target;

  @UiThread
  public PoliciesFragment_ViewBinding(PoliciesFragment target, View source) {
    this.target = target;

    // The quoted field name is used to say which binding failed when the view is missing or has
    // another type.
    target.recyclerViewPolicies = Utils.findRequiredViewAsType(source, R.id.recyclerViewPolicies, "field 'recyclerViewPolicies'", RecyclerView.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButtonAddPolicy, "field 'floatingActionButton'", FloatingActionButton.class);
    target.viewStubEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'viewStubEmpty'", ViewStub.class);
    target.viewStubLoading = Utils.findRequiredViewAsType(source, R.id.vs_loading, "field 'viewStubLoading'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliciesFragment target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the bindings cannot be cleared twice. The fields are then nulled
    // so the fragment keeps no references to the old view tree.
    this.target = null;

    target.recyclerViewPolicies = null;
    target.floatingActionButton = null;
    target.viewStubEmpty = null;
    target.viewStubLoading = null;
  }
}

/*
 * Finds the activity's four bound views in a given view tree and writes them into its
 * package-visible fields, then clears them again on unbind. The one-argument constructor searches
 * the window's decor view, so the content view must already be set. A missing or wrongly typed
 * view makes the ButterKnife lookup throw, and the quoted field name appears in the message.
 */
package com.elvevia.presentation.public_groups_screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevia.R;

public class PublicGroupsActivity_ViewBinding implements Unbinder {
    private PublicGroupsActivity target;

    @UiThread
    public PublicGroupsActivity_ViewBinding(PublicGroupsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicGroupsActivity_ViewBinding(PublicGroupsActivity target, View source) {
        this.target = target;

        target.recyclerViewPublicGroups = Utils.findRequiredViewAsType(source, R.id.recyclerViewPublicGroups, "field 'recyclerViewPublicGroups'", RecyclerView.class);
        target.parentView = Utils.findRequiredView(source, android.R.id.content, "field 'parentView'");
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'pbProgress'", ProgressBar.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'btnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicGroupsActivity target = this.target;
        // Because target is cleared before the fields, a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewPublicGroups = null;
        target.parentView = null;
        target.pbProgress = null;
        target.btnSubmit = null;
    }
}

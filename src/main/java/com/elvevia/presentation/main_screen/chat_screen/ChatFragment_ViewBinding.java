/*
 * Sets ChatFragment's six view fields to views found by id in the inflated layout, and clears them
 * again in unbind. ChatFragment.onCreateView gets this object from ButterKnife.bind as its
 * Unbinder.
 */
package com.elvevia.presentation.main_screen.chat_screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevia.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted field name is used in that error message.
    target.viewStubEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'viewStubEmpty'", ViewStub.class);
    target.imageViewSendIcon = Utils.findRequiredViewAsType(source, R.id.imageViewSendIcon, "field 'imageViewSendIcon'", ImageView.class);
    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
    target.recyclerViewMessages = Utils.findRequiredViewAsType(source, R.id.recyclerViewMessages, "field 'recyclerViewMessages'", RecyclerView.class);
    target.progressBarSendingMessage = Utils.findRequiredViewAsType(source, R.id.progressBarSendingMessage, "field 'progressBarSendingMessage'", ProgressBar.class);
    target.progressBarLoadingMessages = Utils.findRequiredViewAsType(source, R.id.progressBarLoadingMessages, "field 'progressBarLoadingMessages'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later call is detected.
    this.target = null;

    // After this, ChatFragment must not use these fields until the next bind in onCreateView.
    target.viewStubEmpty = null;
    target.imageViewSendIcon = null;
    target.editTextMessage = null;
    target.recyclerViewMessages = null;
    target.progressBarSendingMessage = null;
    target.progressBarLoadingMessages = null;
  }
}

package com.elvevia.utils;

import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * The entry point for interacting with Glide for Applications. Its requests are GlideRequests,
 * which Glide builds through the generated RequestManagerFactory.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * @see Glide#with(View)
   */
  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }
}

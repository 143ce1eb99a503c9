/*
 * Dagger members injector for ChatFragment. It passes the fragment and a provider of
 * ChatPresenterImpl to BasePresenterFragment_MembersInjector.injectPresenter.
 */
package com.elvevia.presentation.main_screen.chat_screen;

import com.elvevia.presentation.BasePresenterFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatPresenterImpl> presenterProvider;

  public ChatFragment_MembersInjector(Provider<ChatPresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ChatFragment> create(
      Provider<ChatPresenterImpl> presenterProvider) {
    return new ChatFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // A null fragment is rejected before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}

/*
 * Dagger module that builds the chat screen presenter from the chat API service and two DAOs taken
 * from the app database, then sets the current user's ID and name.
 */
package com.elvevia.di.main_screen.chat_screen;

import android.app.Application;

import com.elvevia.ProfileManager;
import com.elvevia.SessionManager;
import com.elvevia.data.repository.api.ChatEngineApiService;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.presentation.main_screen.chat_screen.ChatPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatFragmentModule {

    @Provides
    ChatPresenterImpl providePresenter(Application application, ChatEngineApiService service, AppDatabase appDatabase){
        // The chat DAO is passed before the group DAO, in the presenter constructor's order.
        ChatPresenterImpl chatPresenter = new ChatPresenterImpl(service,appDatabase.chatDao(),appDatabase.groupDao());
        // The user ID and name are read from the Application when the presenter is provided, so a
        // later change is not seen by an already built presenter.
        chatPresenter.setUserID(SessionManager.getUserID(application));
        chatPresenter.setUserName(ProfileManager.getUsername(application));

        return chatPresenter;
    }
}

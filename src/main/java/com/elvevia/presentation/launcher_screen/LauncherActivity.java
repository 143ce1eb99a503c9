/*
 * Entry screen that decides where the app starts. After creating a key pair, it opens the main
 * screen when a stored OIDC token exists and the start-up screen otherwise, finishing itself
 * either way. It attaches as the presenter's view in onCreate and detaches in onDestroy; the
 * presenter's login callbacks lead to the same two screens.
 */
package com.elvevia.presentation.launcher_screen;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elvevia.KeyManager;
import com.elvevia.R;
import com.elvevia.SessionManager;
import com.elvevia.presentation.BaseActivity;
import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.presentation.startup_screen.StartUpActivity;

import javax.inject.Inject;

public class LauncherActivity extends BaseActivity implements LauncherContract.LauncherView {

    @Inject
    LauncherPresenterImpl mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lauch);
        mPresenter.start(this);

        // If key creation fails, the activity finishes without opening any other screen.
        if (!KeyManager.createNewKeyPair(this)) {
            finish();
            return;
        }
        if (SessionManager.getOIDCAuthToken(this).isEmpty()) {
            startStartUpActivity();
        } else {
            startMainActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.stop();
    }

    /**
     * finish() takes the launcher off the back stack, so Back from the next screen does not return
     * here.
     */
    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void startStartUpActivity() {
        startActivity(new Intent(this, StartUpActivity.class));
        finish();
    }

    @Override
    public void loginSuccessfull() {
        startMainActivity();
    }

    @Override
    public void loginFail() {
        startStartUpActivity();
    }

    @Override
    public boolean isAvailable() {
        // Always true, so the presenter's readiness depends only on this view still being
        // attached.
        return true;
    }
}

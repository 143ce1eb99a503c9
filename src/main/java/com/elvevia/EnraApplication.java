package com.elvevia;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.elvevia.constants.Constants;
import com.elvevia.data.model.DeviceInfo;
import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.api.request.SetDeviceRequestBuilder;
import com.elvevia.di.AppComponent;
import com.elvevia.di.DaggerAppComponent;
import com.elvevia.utils.FCMUtils;
import com.elvevia.utils.Utils;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds the app's Dagger graph and hands out the activity injector. It also holds the in-process
 * count of unread chat messages and registers the device's FCM token with the backend.
 */
public class EnraApplication extends Application implements HasActivityInjector {

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;
    @Inject
    EnraApiService apiService;

    private AppComponent mAppComponent;
    private int mShortcutBadgerCnt;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = DaggerAppComponent.builder().application(this).build();
        mAppComponent.inject(this);
        createNotificationChannel();
    }

    /**
     * EnraGlideModule is created by Glide, not by Dagger, and injects itself through this.
     */
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    public int getShortcutBadgerCnt() {
        return mShortcutBadgerCnt;
    }

    public void setShortcutBadgerCnt(int shortcutBadgerCnt) {
        mShortcutBadgerCnt = shortcutBadgerCnt;
    }

    /**
     * Sends the token with the device data. Only a successful upload clears the flag that makes
     * MainActivity try again.
     */
    public void registerDeviceForFCM(String token) {
        if (token == null) {
            return;
        }
        apiService.uploadDeviceData(new SetDeviceRequestBuilder()
                .fromDeviceInfo(new DeviceInfo(), token)
                .createSetDeviceRequest())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> PreferenceManager.getDefaultSharedPreferences(this).edit()
                                .putBoolean(FCMUtils.IS_FCM_TOKEN_REGISTRATION_REQUIRED, false)
                                .apply(),
                        e -> Utils.DBG("device registration failed, " + e.toString()));
    }

    /**
     * FCMService posts chat notifications on this channel, which the platform requires from
     * API 26.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(Constants.FCM_CHANNEl_CHAT_ID,
                    Constants.FCM_CHANNEL_CHAT, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(Constants.FCM_CHANNEL_CHAT_DESCRIPTION);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}

/*
 * Declares push availability and the storage of a token version alongside the app version.
 */
package com.elvevia.presentation.main_screen;

public interface PushNotificationController {

    boolean isPushAvailable();

    void saveTokenVersion();

    int getTokenVersion();

    int getAppVersion();
}

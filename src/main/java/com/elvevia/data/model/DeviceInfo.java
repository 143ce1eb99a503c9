/*
 * Snapshot of device maker, OS release and default locale plus fixed app and OS labels, taken when
 * each instance is constructed.
 */
package com.elvevia.data.model;

import android.os.Build;

import java.util.Locale;

public class DeviceInfo {

    public String appIdentifier = "enra";
    public String deviceBrand = Build.MANUFACTURER;
    public String deviceVersion = Build.VERSION.RELEASE;
    public String language = Locale.getDefault().toString();
    public String os = "android";
}

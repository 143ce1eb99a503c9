/*
 * Gson model for one user's per-group delivery preferences: whether to receive email and
 * notifications. The fields are boxed Integer and Boolean, so any value missing from the JSON
 * stays null rather than 0 or false.
 */
package com.elvevia.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSettings {

    @SerializedName("settingID")
    @Expose
    private Integer settingID;
    @SerializedName("groupID")
    @Expose
    private Integer groupID;
    /**
     * Integer here, while SessionManager stores the user ID as a long.
     */
    @SerializedName("userID")
    @Expose
    private Integer userID;
    @SerializedName("receiveEmail")
    @Expose
    private Boolean receiveEmail;
    @SerializedName("receiveNotification")
    @Expose
    private Boolean receiveNotification;

    public Integer getSettingID() {
        return settingID;
    }

    public void setSettingID(Integer settingID) {
        this.settingID = settingID;
    }

    public Integer getGroupID() {
        return groupID;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public Boolean getReceiveEmail() {
        return receiveEmail;
    }

    public void setReceiveEmail(Boolean receiveEmail) {
        this.receiveEmail = receiveEmail;
    }

    public Boolean getReceiveNotification() {
        return receiveNotification;
    }

    public void setReceiveNotification(Boolean receiveNotification) {
        this.receiveNotification = receiveNotification;
    }
}

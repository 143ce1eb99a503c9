/*
 * Lightweight JSON summary of a group with its ID, last change time, name and
 * authentication-waiting flag. Its primitive fields become 0 or false when the JSON leaves them
 * out.
 */
package com.elvevia.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupHeader {
    @SerializedName("groupID")
    @Expose
    private long groupID;

    /**
     * Read as a long here, while Group keeps the same JSON key as a String.
     */
    @SerializedName("lastChangeDate")
    @Expose
    private long lastChangeDate;

    /**
     * The JSON key "groupName" fills the field called name.
     */
    @SerializedName("groupName")
    @Expose
    private String name;

    @SerializedName("awaitingAuthentication")
    @Expose
    private boolean awaitingAuthentication;

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public long getLastChangeDate() {
        return lastChangeDate;
    }

    public void setLastChangeDate(long lastChangeDate) {
        this.lastChangeDate = lastChangeDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAwaitingAuthentication() {
        return awaitingAuthentication;
    }

    public void setAwaitingAuthentication(boolean awaitingAuthentication) {
        this.awaitingAuthentication = awaitingAuthentication;
    }
}

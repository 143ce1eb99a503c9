/*
 * Room entity and Gson model linking a user to a chat channel, with the link's own string ID and a
 * creation date kept as text.
 */
package com.elvevia.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class UserChannel {

    @SerializedName("ID")
    @PrimaryKey
    @Expose
    @NonNull
    private String iD;
    @SerializedName("channelID")
    @ColumnInfo(name = "channelID")
    @Expose
    private String channelID;
    /**
     * Primitive long, so a JSON record without userID is read as 0 rather than null.
     */
    @SerializedName("userID")
    @ColumnInfo(name = "userID")
    @Expose
    private long userID;
    @SerializedName("createDate")
    @ColumnInfo(name = "createDate")
    @Expose
    private String createDate;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}

/*
 * Room entity and Gson model for a chat group. JSON keys map to fields through @SerializedName,
 * and Room stores the fields as columns, with the channel list packed into one column by
 * StringListConverter. Each field has a getter and a setter. The picture URL is built from the
 * group ID the first time it is read and then kept.
 */
package com.elvevia.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;

import com.elvevia.data.repository.database.TypeConverters.StringListConverter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class Group {
    public static final int GROUP_NOT_SELECTED = -82;
    /**
     * Template with one %s slot that getGroupPictureUrl fills with the group ID.
     */
    private static final String ICON_IMG_URL_NOT_FORMATTED = "https://api.chatservice.example/groups/%s/picture";


    @SerializedName("groupID")
    @Expose
    @PrimaryKey
    private long groupID;
    /**
     * Room cannot store a List directly, so StringListConverter turns it into a single column
     * value and back.
     */
    @SerializedName("channels")
    @Expose
    @TypeConverters({StringListConverter.class})
    private List<String> channels = null;
    @SerializedName("siteCode")
    @ColumnInfo(name = "group_code")
    @Expose
    private String siteCode;
    @SerializedName("description")
    @ColumnInfo(name = "description")
    @Expose
    private String description;
    /**
     * Boxed Booleans here and below stay null when the JSON leaves the field out, unlike primitive
     * false.
     */
    @SerializedName("organisationChat")
    @ColumnInfo(name = "organisation_chat")
    @Expose
    private Boolean organisationChat;
    @SerializedName("hasIcon")
    @ColumnInfo(name = "has_icon")
    @Expose
    private Boolean hasIcon;
    @SerializedName("hasBackgroundIcon")
    @ColumnInfo(name = "has_background_icon")
    @Expose
    private Boolean hasBackgroundIcon;
    /**
     * Kept as text here, while GroupHeader reads the same JSON key as a long.
     */
    @SerializedName("lastChangeDate")
    @ColumnInfo(name = "last_change_date")
    @Expose
    private String lastChangeDate;
    @SerializedName("awaitingAuthentication")
    @ColumnInfo(name = "awaiting_authentication")
    @Expose
    private Boolean awaitingAuthentication;

    private String groupPictureUrl;

    @SerializedName("emergencyNumber")
    @ColumnInfo(name = "emergency_number")
    @Expose
    private String emergencyNumber;

    @SerializedName("name")
    @ColumnInfo(name = "name")
    @Expose
    private String name;

    /**
     * The only constructor, so every Group starts with an ID and all other fields unset.
     */
    public Group(long groupID) {
        this.groupID = groupID;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public List<String> getChannels() {
        return channels;
    }

    public void setChannels(List<String> channels) {
        this.channels = channels;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getOrganisationChat() {
        return organisationChat;
    }

    public void setOrganisationChat(Boolean organisationChat) {
        this.organisationChat = organisationChat;
    }

    public Boolean getHasIcon() {
        return hasIcon;
    }

    public void setHasIcon(Boolean hasIcon) {
        this.hasIcon = hasIcon;
    }

    public Boolean getHasBackgroundIcon() {
        return hasBackgroundIcon;
    }

    public void setHasBackgroundIcon(Boolean hasBackgroundIcon) {
        this.hasBackgroundIcon = hasBackgroundIcon;
    }

    public String getLastChangeDate() {
        return lastChangeDate;
    }

    public void setLastChangeDate(String lastChangeDate) {
        this.lastChangeDate = lastChangeDate;
    }

    public Boolean getAwaitingAuthentication() {
        return awaitingAuthentication;
    }

    public void setAwaitingAuthentication(Boolean awaitingAuthentication) {
        this.awaitingAuthentication = awaitingAuthentication;
    }

    /**
     * On first read, the URL is built from the group ID. For example, an ID of 42 fills the %s
     * slot with "42", giving a path ending in /groups/42/picture. The result is cached, so a later
     * setGroupID does not change it unless setGroupPictureUrl is called with null.
     */
    public String getGroupPictureUrl() {
        if(groupPictureUrl == null) {
            setGroupPictureUrl(String.format(ICON_IMG_URL_NOT_FORMATTED, String.valueOf(getGroupID())));
        }

        return groupPictureUrl;
    }

    public void setGroupPictureUrl(String groupPictureUrl) {
        this.groupPictureUrl = groupPictureUrl;
    }

    public String getEmergencyNumber() {
        return emergencyNumber;
    }

    public void setEmergencyNumber(String emergencyNumber) {
        this.emergencyNumber = emergencyNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

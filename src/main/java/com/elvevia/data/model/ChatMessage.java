/*
 * Holds one chat message in three forms: Gson JSON through the @SerializedName keys, a Room row,
 * and a Parcel rebuilt through CREATOR. Every field has a plain getter and setter, and none of
 * them checks its input. id is the only field marked @NonNull, because Room needs a non-null
 * primary key. createDate is converted separately for each form: DateConverter for Room,
 * FcmDateAdapter for JSON, and a long for the Parcel.
 */
package com.elvevia.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.elvevia.constants.Constants;
import com.elvevia.data.repository.database.TypeConverters.DateConverter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A chat message of the chat engine, also sent as FCM data. Room entity keyed by the string id.
 * owner is a local flag, set when the sender is the current user. createDate is stored as epoch
 * milliseconds and written in JSON in Constants.FCM_DATE_FORMAT. writeToParcel and the Parcel
 * constructor keep the same field order.
 */
@Entity
@TypeConverters(DateConverter.class)
public class ChatMessage implements Parcelable {

    /**
     * A message made with the no-argument constructor has a null id until setId or Gson fills it
     * in, so set the id before the message is stored.
     */
    @SerializedName("ID")
    @PrimaryKey
    @Expose
    @NonNull
    private String id;
    @SerializedName("userChannelID")
    @Expose
    private String userChannelID;
    @SerializedName("userID")
    @Expose
    private long userID;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("body")
    @Expose
    private String body;
    private boolean owner;
    @SerializedName("createDate")
    @Expose
    @JsonAdapter(FcmDateAdapter.class)
    private Date createDate;

    public ChatMessage() {

    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getUserChannelID() {
        return userChannelID;
    }

    public void setUserChannelID(String userChannelID) {
        this.userChannelID = userChannelID;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userChannelID);
        dest.writeLong(userID);
        dest.writeString(username);
        dest.writeString(body);
        // The boolean is sent as a byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (owner ? 1 : 0));
        // -1 stands for no date.
        dest.writeLong(createDate != null ? createDate.getTime() : -1);
    }

    /**
     * Android uses CREATOR to rebuild messages from a Parcel and to create typed arrays of them.
     */
    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel source) {
            return new ChatMessage(source);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes: two strings, a long, two strings, a byte and a
     * long. Changing one side without the other shifts every field after the change.
     */
    private ChatMessage(Parcel source) {
        this.id = source.readString();
        this.userChannelID = source.readString();
        this.userID = source.readLong();
        this.username = source.readString();
        this.body = source.readString();
        this.owner = source.readByte() != 0;
        long date = source.readLong();
        // A real date at exactly -1 ms, one millisecond before the epoch, also comes back as null,
        // because that value means no date.
        this.createDate = date == -1 ? null : new Date(date);
    }

    /**
     * Reads and writes createDate as Constants.FCM_DATE_FORMAT text in the default time zone.
     */
    static class FcmDateAdapter extends TypeAdapter<Date> {
        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            if (value == null) {
                // A null date is written as a JSON null value, and read turns a JSON null back
                // into null.
                out.nullValue();
            } else {
                // A new SimpleDateFormat is made on each call because SimpleDateFormat is not
                // thread-safe. Locale.US keeps the digits and month names the same whatever the
                // device language is.
                out.value(new SimpleDateFormat(Constants.FCM_DATE_FORMAT, Locale.US).format(value));
            }
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String value = in.nextString();
            try {
                return new SimpleDateFormat(Constants.FCM_DATE_FORMAT, Locale.US).parse(value);
            } catch (ParseException e) {
                // Text that does not match the pattern makes the whole message parse fail with a
                // JsonSyntaxException that carries the bad text; no null date is produced.
                throw new JsonSyntaxException(value, e);
            }
        }
    }
}

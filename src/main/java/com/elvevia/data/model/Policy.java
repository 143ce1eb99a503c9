/*
 * Room entity and Gson model for one policy's reference, coverage and item details, which can also
 * be passed between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must handle the same seven fields in the same order: the ID first as a long, then
 * six strings. CREATOR connects them when Android rebuilds an instance.
 */
package com.elvevia.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class Policy implements Parcelable {

    @SerializedName("ID")
    @PrimaryKey
    @Expose
    private long iD;
    @SerializedName("referenceNo")
    @ColumnInfo(name = "reference_number")
    @Expose
    private String referenceNo;
    @SerializedName("coverage")
    @ColumnInfo(name = "coverage")
    @Expose
    private String coverage;
    @SerializedName("frameNo")
    @ColumnInfo(name = "frame_number")
    @Expose
    private String frameNo;
    @SerializedName("brand")
    @ColumnInfo(name = "brand")
    @Expose
    private String brand;
    @SerializedName("type")
    @ColumnInfo(name = "type")
    @Expose
    private String type;
    @SerializedName("keyNo")
    @ColumnInfo(name = "key_number")
    @Expose
    private String keyNo;

    public long getID() {
        return iD;
    }

    public void setID(long iD) {
        this.iD = iD;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getCoverage() {
        return coverage;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKeyNo() {
        return keyNo;
    }

    public void setKeyNo(String keyNo) {
        this.keyNo = keyNo;
    }


    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in Policy(Parcel); adding a field means adding it
        // to both at the same position.
        dest.writeLong(iD);
        dest.writeString(referenceNo);
        dest.writeString(coverage);
        dest.writeString(frameNo);
        dest.writeString(brand);
        dest.writeString(type);
        dest.writeString(keyNo);
    }

    /**
     * Android uses this static CREATOR field to rebuild single Policy objects and arrays from a
     * Parcel.
     */
    public static final Creator<Policy> CREATOR = new Creator<Policy>() {
        @Override
        public Policy createFromParcel(Parcel source) {
            return new Policy(source);
        }

        @Override
        public Policy[] newArray(int size) {
            return new Policy[size];
        }
    };

    /**
     * Reads the values back in exactly the order writeToParcel wrote them, so a mismatch would put
     * strings into the wrong fields.
     */
    private Policy(Parcel source) {
        this.iD = source.readLong();
        this.referenceNo = source.readString();
        this.coverage = source.readString();
        this.frameNo = source.readString();
        this.brand = source.readString();
        this.type = source.readString();
        this.keyNo = source.readString();
    }

    /**
     * Public no-argument constructor used to create an empty Policy that setters or reflection
     * then fill; the Parcel constructor is private.
     */
    public Policy() {

    }

}

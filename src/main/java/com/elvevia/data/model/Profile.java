/*
 * Holds the fields Gson reads from the profile reply. The birthday is kept as the server's text
 * and only converted when it is asked for. getBirthDayUnix hands that text to
 * DateHelper.parseDate, and getFormattedBirthDate builds on the result, checking for the no-date
 * marker before formatting. The other members just read and write fields, except insertion, which
 * has a getter but no setter.
 */
package com.elvevia.data.model;

import com.elvevia.utils.DateHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The user's profile as GET users/{user}/profile returns it. birthday is text in
 * DateHelper.getApiDateFormat() (UTC).
 */
public class Profile {
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("insertion")
    @Expose
    private String insertion;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("streetname")
    @Expose
    private String streetname;
    /**
     * This is an int, so when the JSON has no housenumber or a null one, the field stays 0.
     */
    @SerializedName("housenumber")
    @Expose
    private int housenumber;
    @SerializedName("housenumbersuffix")
    @Expose
    private String housenumbersuffix;
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("phonenumber")
    @Expose
    private String phonenumber;
    @SerializedName("mobilenumber")
    @Expose
    private String mobilenumber;
    @SerializedName("sex")
    @Expose
    private String sex;
    /**
     * The text is converted again on every call to getBirthDayUnix or getFormattedBirthDate, so a
     * change made through setBirthday shows up immediately.
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;

    /**
     * Gson and callers use this constructor, and every field starts as null or 0.
     */
    public Profile() {

    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getInsertion() {
        return insertion;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getStreetname() {
        return streetname;
    }

    public void setStreetname(String streetname) {
        this.streetname = streetname;
    }

    public int getHousenumber() {
        return housenumber;
    }

    public void setHousenumber(int housenumber) {
        this.housenumber = housenumber;
    }

    public String getHousenumbersuffix() {
        return housenumbersuffix;
    }

    public void setHousenumbersuffix(String housenumbersuffix) {
        this.housenumbersuffix = housenumbersuffix;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * The birthday in epoch milliseconds, or Long.MAX_VALUE when it is missing or unparsable.
     */
    public long getBirthDayUnix() {
        // The text is parsed on every call; no result is cached.
        return DateHelper.parseDate(birthday);
    }

    /**
     * The birthday in the given pattern and the device's time zone, or "" when there is none.
     */
    public String getFormattedBirthDate(String pattern) {
        long birthDayUnix = getBirthDayUnix();
        // This check has to come first, because formatting Long.MAX_VALUE would print a date far
        // in the future instead of showing that there is no birthday.
        if (birthDayUnix == Long.MAX_VALUE) {
            return "";
        }
        // SimpleDateFormat formats the long as epoch milliseconds in the default locale and time
        // zone. The shown day can therefore differ from the stored one: a date parsed as 00:00 UTC
        // shows as 19:00 on the day before in a UTC-5 zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(birthDayUnix);
    }
}

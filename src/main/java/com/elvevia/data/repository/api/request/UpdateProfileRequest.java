/*
 * Packs a whole profile into one JSON body and, unlike Profile, also carries userID and givenname.
 * The constructor copies its sixteen arguments in the order given, and birthday is the only value
 * it changes on the way in.
 */
package com.elvevia.data.repository.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * contains the arguments for updating the profile; birthday is in Unix seconds
 */
public class UpdateProfileRequest {
	@Expose
	@SerializedName("userID")
	private long userID;
	@Expose
	@SerializedName("firstname")
	private String firstname;
	@Expose
	@SerializedName("insertion")
	private String insertion;
	@Expose
	@SerializedName("lastname")
	private String lastname;
	@Expose
	@SerializedName("givenname")
	private String givenname;
	@Expose
	@SerializedName("city")
	private String city;
	@Expose
	@SerializedName("country")
	private String country;
	@Expose
	@SerializedName("streetname")
	private String streetname;
	@Expose
	@SerializedName("housenumber")
	private int housenumber;
	@Expose
	@SerializedName("housenumbersuffix")
	private String housenumbersuffix;
	@Expose
	@SerializedName("zipcode")
	private String zipcode;
	@Expose
	@SerializedName("phonenumber")
	private String phonenumber;
	@Expose
	@SerializedName("mobilenumber")
	private String mobilenumber;
	@Expose
	@SerializedName("username")
	private String username;
	@Expose
	@SerializedName("sex")
	private String sex;
	/**
	 * Null, and so left out of the JSON, when the profile has no birthday.
	 */
	@Expose
	@SerializedName("birthday")
	private Long birthday;

	/**
	 * Thirteen of the parameters are Strings, so swapping two neighbouring arguments still
	 * compiles and sends the values under the wrong keys. Worked example: Long.MAX_VALUE is
	 * 9223372036854775807 ms, and dividing by 1000 gives 9223372036854775 s, which is exactly the
	 * value matched here and turned into null. Any other number of seconds is boxed and kept.
	 */
	UpdateProfileRequest(long userID, String firstname, String insertion, String lastname, String givenname, String city, String country, String streetname, int housenumber, String housenumbersuffix, String zipcode, String phonenumber, String mobilenumber, String username, String sex, long birthday) {
		this.userID = userID;
		this.firstname = firstname;
		this.insertion = insertion;
		this.lastname = lastname;
		this.givenname = givenname;
		this.city = city;
		this.country = country;
		this.streetname = streetname;
		this.housenumber = housenumber;
		this.housenumbersuffix = housenumbersuffix;
		this.zipcode = zipcode;
		this.phonenumber = phonenumber;
		this.mobilenumber = mobilenumber;
		this.username = username;
		this.sex = sex;
		// Profile.getBirthDayUnix() gives Long.MAX_VALUE for no birthday; the builder makes it seconds
		this.birthday = birthday == Long.MAX_VALUE / 1000L ? null : birthday;
	}
}

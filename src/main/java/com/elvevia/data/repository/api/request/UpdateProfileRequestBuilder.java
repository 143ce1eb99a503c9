/*
 * Collects profile fields one setter at a time, or copies most of them from an existing Profile
 * through fromProfile, then builds an UpdateProfileRequest from all sixteen values. fromProfile
 * overwrites every field it copies, so call it before any setter whose value should win.
 */
package com.elvevia.data.repository.api.request;

import com.elvevia.data.model.Profile;

/**
 * used to build an update profile request
 */
public class UpdateProfileRequestBuilder {
	/**
	 * fromProfile does not copy this field, so it stays 0 unless setUserID is called.
	 */
	private long userID;
	private String firstname;
	private String insertion;
	private String lastname;
	/**
	 * fromProfile leaves givenname untouched, so it keeps null or whatever setGivenname stored.
	 */
	private String givenname;
	private String city;
	private String country;
	private String streetname;
	/**
	 * An int, so an unset house number is 0 rather than null.
	 */
	private int housenumber;
	private String housenumbersuffix;
	private String zipcode;
	private String phonenumber;
	private String mobilenumber;
	private String username;
	private String sex;
	/**
	 * fromProfile stores this in units one thousandth of the profile's birthDayUnix. setBirthday
	 * stores its argument unchanged, so its value should already be in the same units.
	 */
	private long birthday;

	public UpdateProfileRequestBuilder setUserID(long userID) {
		this.userID = userID;
		return this;
	}

	public UpdateProfileRequestBuilder setFirstname(String firstname) {
		this.firstname = firstname;
		return this;
	}

	public UpdateProfileRequestBuilder setInsertion(String insertion) {
		this.insertion = insertion;
		return this;
	}

	public UpdateProfileRequestBuilder setLastname(String lastname) {
		this.lastname = lastname;
		return this;
	}

	public UpdateProfileRequestBuilder setGivenname(String givenname) {
		this.givenname = givenname;
		return this;
	}

	public UpdateProfileRequestBuilder setCity(String city) {
		this.city = city;
		return this;
	}

	public UpdateProfileRequestBuilder setCountry(String country) {
		this.country = country;
		return this;
	}

	public UpdateProfileRequestBuilder setStreetname(String streetname) {
		this.streetname = streetname;
		return this;
	}

	public UpdateProfileRequestBuilder setHousenumber(int housenumber) {
		this.housenumber = housenumber;
		return this;
	}

	public UpdateProfileRequestBuilder setHousenumbersuffix(String housenumbersuffix) {
		this.housenumbersuffix = housenumbersuffix;
		return this;
	}

	public UpdateProfileRequestBuilder setZipcode(String zipcode) {
		this.zipcode = zipcode;
		return this;
	}

	public UpdateProfileRequestBuilder setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
		return this;
	}

	public UpdateProfileRequestBuilder setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
		return this;
	}

	public UpdateProfileRequestBuilder setUsername(String username) {
		this.username = username;
		return this;
	}

	public UpdateProfileRequestBuilder setSex(String sex) {
		this.sex = sex;
		return this;
	}

	public UpdateProfileRequestBuilder setBirthday(long birthday) {
		this.birthday = birthday;
		return this;
	}

	/**
	 * Copies fourteen fields from the profile, leaving userID and givenname as they were. A null
	 * profile throws NullPointerException at the first getter.
	 */
	public UpdateProfileRequestBuilder fromProfile(Profile profile) {
		this.username = profile.getUsername();
		this.firstname = profile.getFirstname();
		this.insertion = profile.getInsertion();
		this.lastname = profile.getLastname();
		this.streetname = profile.getStreetname();
		this.housenumber = profile.getHousenumber();
		this.housenumbersuffix = profile.getHousenumbersuffix();
		this.zipcode = profile.getZipcode();
		this.city = profile.getCity();
		this.phonenumber = profile.getPhonenumber();
		this.mobilenumber = profile.getMobilenumber();
		// Long division by 1000 drops the remainder: a birthDayUnix of 631152000999 gives
		// 631152000.
		this.birthday = profile.getBirthDayUnix() / 1000L;
		this.country = profile.getCountry();
		this.sex = profile.getSex();
		return this;
	}

	/**
	 * Passes sixteen values by position, several of them adjacent strings, so this order has to
	 * follow the UpdateProfileRequest constructor; a swap would compile unnoticed.
	 */
	public UpdateProfileRequest createUpdateProfileRequest() {
		return new UpdateProfileRequest(userID, firstname, insertion, lastname, givenname, city, country, streetname,
										housenumber, housenumbersuffix, zipcode, phonenumber, mobilenumber, username, sex,
										birthday);
	}
}

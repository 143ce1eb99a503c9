/*
 * Connects ProfileFragment's @BindView fields to the views of its inflated layout and later
 * disconnects them. ButterKnife.bind in ProfileFragment.onCreateView creates this object. The
 * constructor looks up each view by id and assigns it to the matching field, and unbind sets those
 * same fields back to null. The stored target marks an active binding, so unbinding works once and
 * a second unbind throws.
 */
package com.elvevia.presentation.main_screen.profile_screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevia.R;

/**
 * binds the profile fragment views
 */
public class ProfileFragment_ViewBinding implements Unbinder {

    /**
     * the target
     */
    private ProfileFragment target;

    /**
     * binds the views of the target
     * @param target the target class
     * @param source the view source
     */
    @UiThread
    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {

        //set the target to be current target
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another class,
        // quoting the field description in the message.
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);

        // Field and id names differ here, as they do for the house number suffix below; each
        // pairing must match the fragment's @BindView id.
        target.editTextUsername = Utils.findRequiredViewAsType(source, R.id.editTextDisplayName, "field 'editTextUsername'", EditText.class);

        target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstname, "field 'editTextFirstName'", EditText.class);

        target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastname, "field 'editTextLastName'", EditText.class);

        target.editTextStreetName = Utils.findRequiredViewAsType(source, R.id.editTextStreetname, "field 'editTextStreetName'", EditText.class);

        target.editTextHouseNumber = Utils.findRequiredViewAsType(source, R.id.editTextHouseNumber, "field 'editTextHouseNumber'", EditText.class);

        target.editTextHouseNumberSuffix = Utils.findRequiredViewAsType(source, R.id.editTextHousenumberPrefix, "field 'editTextHouseNumberSuffix'", EditText.class);

        target.editTextZipCode = Utils.findRequiredViewAsType(source, R.id.editTextZipcode, "field 'editTextZipCode'", EditText.class);

        target.editTextCity = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'editTextCity'", EditText.class);

        target.editTextCountry = Utils.findRequiredViewAsType(source, R.id.editTextCountry, "field 'editTextCountry'", EditText.class);

        target.editTextMobilePhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextMobilePhoneNumber, "field 'editTextMobilePhoneNumber'", EditText.class);

        target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhoneNumber'", EditText.class);

        target.editTextSex = Utils.findRequiredViewAsType(source, R.id.editTextSex, "field 'editTextSex'", EditText.class);

        target.editTextBirthDay = Utils.findRequiredViewAsType(source, R.id.editTextBirthDay, "field 'editTextBirthDay'", EditText.class);

        target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);

        target.buttonLogout = Utils.findRequiredViewAsType(source, R.id.buttonLogout, "field 'buttonLogout'", Button.class);

        target.imageViewCountryFlag = Utils.findRequiredViewAsType(source, R.id.imageViewCountryFlag, "field 'imageViewCountryFlag'", ImageView.class);

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

        // A new @BindView field in ProfileFragment needs a line here and a matching null in
        // unbind.
        target.textViewAppVersion = Utils.findRequiredViewAsType(source, R.id.textViewAppVersion, "field 'textViewAppVersion'", TextView.class);

    }

    /**
     * the unbind UI method
     */
    @CallSuper
    @Override
    public void unbind() {

        ProfileFragment target = this.target;

        // A second unbind throws, because the first one cleared the target.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");

        }

        // The target is dropped before the fields, so this binding holds no fragment reference
        // afterwards.
        this.target = null;

        // Nulling the view fields drops the fragment's references to the old view hierarchy;
        // fragment methods that use them, such as showProgress, throw NullPointerException after
        // this.
        target.editTextEmail = null;

        target.editTextUsername = null;

        target.editTextFirstName = null;

        target.editTextLastName = null;

        target.editTextStreetName = null;

        target.editTextHouseNumber = null;

        target.editTextHouseNumberSuffix = null;

        target.editTextZipCode = null;

        target.editTextCity = null;

        target.editTextCountry = null;

        target.editTextMobilePhoneNumber = null;

        target.editTextPhoneNumber = null;

        target.editTextSex = null;

        target.editTextBirthDay = null;

        target.buttonSave = null;

        target.buttonLogout = null;

        target.imageViewCountryFlag = null;

        target.progressBar = null;

        // Every field bound in the constructor is cleared here.
        target.textViewAppVersion = null;

    }

}

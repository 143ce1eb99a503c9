/*
 * Renders the user's profile as a form, collects edits and passes them to its
 * ProfilePresenterImpl; the ProfileContract.ProfileView methods let the presenter fill the form,
 * show the chosen group, open group selection, show dialogs and log out. Views exist only after
 * onCreateView binds them. The birthday in epoch milliseconds and the sex key live in fields,
 * written by displayProfile and the date and sex dialogs and read by inputToProfile on save. A tap
 * on the country field goes to selectPublicGroup, and an OK result from PublicGroupsActivity
 * triggers loadGroup. Confirmed logout either opens the end-session page in a browser or returns
 * to StartUpActivity.
 */
package com.elvevia.presentation.main_screen.profile_screen;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvevia.EnraApplication;
import com.elvevia.R;
import com.elvevia.SessionManager;
import com.elvevia.constants.Constants;
import com.elvevia.data.model.Group;
import com.elvevia.data.model.Profile;
import com.elvevia.presentation.BasePresenterFragment;
import com.elvevia.presentation.main_screen.ActivityRequestCodes;
import com.elvevia.presentation.public_groups_screen.PublicGroupsActivity;
import com.elvevia.presentation.startup_screen.StartUpActivity;
import com.elvevia.utils.DateHelper;
import com.elvevia.utils.GlideApp;
import com.elvevia.utils.Utils;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserSelector;

//profile fragment
public class ProfileFragment extends BasePresenterFragment<ProfilePresenterImpl> implements ProfileContract.ProfileView {

    @BindView(R.id.textViewAppVersion)
    TextView textViewAppVersion;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.editTextEmail)
    EditText editTextEmail;

    @BindView(R.id.editTextFirstname)
    EditText editTextFirstName;

    @BindView(R.id.editTextLastname)
    EditText editTextLastName;

    @BindView(R.id.editTextStreetname)
    EditText editTextStreetName;

    @BindView(R.id.editTextHouseNumber)
    EditText editTextHouseNumber;

    @BindView(R.id.editTextHousenumberPrefix)
    EditText editTextHouseNumberSuffix;

    @BindView(R.id.editTextZipcode)
    EditText editTextZipCode;

    @BindView(R.id.editTextCity)
    EditText editTextCity;

    @BindView(R.id.editTextCountry)
    EditText editTextCountry;

    @BindView(R.id.editTextMobilePhoneNumber)
    EditText editTextMobilePhoneNumber;

    @BindView(R.id.editTextPhoneNumber)
    EditText editTextPhoneNumber;

    @BindView(R.id.editTextSex)
    EditText editTextSex;

    @BindView(R.id.editTextBirthDay)
    EditText editTextBirthDay;

    @BindView(R.id.editTextDisplayName)
    EditText editTextUsername;

    @BindView(R.id.buttonSave)
    Button buttonSave;

    @BindView(R.id.buttonLogout)
    Button buttonLogout;

    @BindView(R.id.imageViewCountryFlag)
    ImageView imageViewCountryFlag;

    //AppAuth service used to build the logout browser intent
    @Inject
    AuthorizationService authorizationService;

    /**
     * Birthday as epoch milliseconds; Long.MAX_VALUE marks none known, in which case
     * inputToProfile sends no birthday and the date picker opens on its default date.
     */
    private long birthDayUnixInMilliSeconds = Long.MAX_VALUE;

    /**
     * Sex key sent on save, separate from the label in editTextSex: displayProfile copies it from
     * the profile, and the selection dialog sets "male" for the first entry and "female" for any
     * other.
     */
    private String sex;

    /**
     * on create view
     * @param inflater  layout inflater
     * @param container parent view
     * @param savedInstanceState saved instance state, if any
     * @return the fragment view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        // Fields annotated @BindView are null until this bind runs, so it must come before the
        // listeners below; the returned Unbinder goes to attachUnbinder.
        attachUnbinder(ButterKnife.bind(this, view));

        buttonSave.setOnClickListener(v -> {
            // A fresh Profile is built from the current fields on every tap and passed to the
            // presenter.
            getPresenter().saveProfile(inputToProfile());
        });

        buttonLogout.setOnClickListener(v -> displayLogoutDialog());

        editTextSex.setOnClickListener(v -> displaySelectSexDialog());

        editTextBirthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar calendar = Calendar.getInstance();

                // Reopen on the stored birthday only when one is known (not the Long.MAX_VALUE
                // marker) and it lies above the fixed lower bound; anything else uses the default
                // below.
                if (birthDayUnixInMilliSeconds > -2208988800000L && birthDayUnixInMilliSeconds != Long.MAX_VALUE) {

                    calendar.setTimeInMillis(birthDayUnixInMilliSeconds);

                } else {

                    // Calendar months start at zero, so month 1 here is the second month.
                    calendar.set(1970, 1, 1);

                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // Calendar.getInstance carries the current time of day and set only
                        // replaces the date fields, so the stored milliseconds include the clock
                        // time of the pick.
                        Calendar calendar = Calendar.getInstance();

                        calendar.set(year, month, dayOfMonth);

                        // Kept for inputToProfile, which formats it with the API date format on
                        // save, and for reopening the picker.
                        birthDayUnixInMilliSeconds = calendar.getTimeInMillis();
                        editTextBirthDay.setText(DateHelper.getBirthDateFormat().format(birthDayUnixInMilliSeconds));

                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();

            }
        });

        editTextCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The country field acts as a button: taps are routed to the presenter's
                // selectPublicGroup.
                getPresenter().selectPublicGroup();
            }
        });

        // Runs after binding because it writes to textViewAppVersion.
        displayAppVersion();

        return view;

    }

    /**
     * shows the sex selection dialog
     */
    private void displaySelectSexDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // Entry order matters: the dialog maps index 0 to "male" and any other index to "female".
        String[] array = getResources().getStringArray(R.array.array_sex_selection);

        builder.setTitle(R.string.hint_sex_selection);

        builder.setItems(array, new DialogInterface.OnClickListener() {

            /**
             * on click method
             * @param dialog the dialog
             * @param which index of the selected item
             */
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The label shows the resource text, while the sex field keeps the fixed key that
                // inputToProfile sends.
                editTextSex.setText(array[which]);

                if (which == 0) {

                    sex = "male";

                } else {

                    sex = "female";

                }

            }

        });

        builder.create().show();

    }

    /**
     * builds the profile object from the input fields
     */
    private Profile inputToProfile() {

        // Only fields set below are filled. For example, a house number field of "12" sets 12, an
        // empty one skips setHousenumber, and a birthday still at Long.MAX_VALUE skips
        // setBirthday.
        Profile profile = new Profile();

        // Only the username is trimmed; every other text field is sent as typed.
        profile.setUsername(editTextUsername.getText().toString().trim());

        // save the first name
        profile.setFirstname(editTextFirstName.getText().toString());

        //save the last name
        profile.setLastname(editTextLastName.getText().toString());

        //save the street name
        profile.setStreetname(editTextStreetName.getText().toString());

        //save the house number
        if (editTextHouseNumber.getText().length() > 0) profile.setHousenumber(Integer.valueOf(editTextHouseNumber.getText().toString()));

        //save the house number suffix
        profile.setHousenumbersuffix(editTextHouseNumberSuffix.getText().toString());

        //save the city
        profile.setCity(editTextCity.getText().toString());

        //save the country name
        profile.setCountry(editTextCountry.getText().toString());

        //save the zipcode
        profile.setZipcode(editTextZipCode.getText().toString());

        //save the gender
        profile.setSex(editTextSex.getText().toString());

        //save the mobile number
        profile.setMobilenumber(editTextMobilePhoneNumber.getText().toString());

        //save the phone number
        profile.setPhonenumber(editTextPhoneNumber.getText().toString());

        //save sex
        profile.setSex(sex);

        //save the birth day, unless none is known or picked
        if (birthDayUnixInMilliSeconds != Long.MAX_VALUE) profile.setBirthday(DateHelper.getApiDateFormat().format(birthDayUnixInMilliSeconds));

        return profile;

    }

    /**
     * the progress bar not display
     */
    @Override
    public void hideProgress() {

        progressBar.setVisibility(View.GONE);

    }

    /**
     * the progress bar is displayed
     */
    @Override
    public void showProgress() {

        progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideKeyboard() {

    }

    /**
     * Besides filling the fields, this sets the sex key and, when present, the birthday
     * milliseconds, so saving without edits sends the loaded values back.
     */
    @Override
    public void displayProfile(String email, Profile profile) {

        //user email
        editTextEmail.setText(email);

        //user name
        editTextUsername.setText(profile.getUsername());

        //first name
        editTextFirstName.setText(profile.getFirstname());

        //last name
        editTextLastName.setText(profile.getLastname());

        //street name
        editTextStreetName.setText(profile.getStreetname());

        //house number
        if (profile.getHousenumber() > 0) {

            // Zero or negative numbers show as an empty field, and an empty field is not sent on
            // save, so a 0 does not come back as an explicit 0.
            editTextHouseNumber.setText(String.valueOf(profile.getHousenumber()));

        } else {

            editTextHouseNumber.setText("");

        }

        //house number suffix
        editTextHouseNumberSuffix.setText(profile.getHousenumbersuffix());

        //zip code
        editTextZipCode.setText(profile.getZipcode());

        //city
        editTextCity.setText(profile.getCity());

        //country
        editTextCountry.setText(profile.getCountry());

        //mobile number
        editTextMobilePhoneNumber.setText(profile.getMobilenumber());

        //phone number
        editTextPhoneNumber.setText(profile.getPhonenumber());

        //sex
        sex = profile.getSex();

        // A null or empty key leaves the label untouched; any key other than "male" shows the
        // female label.
        if (sex != null && sex.length() > 0) {

            if (sex.equals("male")) {

                editTextSex.setText(R.string.label_male);

            } else {

                editTextSex.setText(R.string.label_female);

            }

        }

        // Without a birthday the field shows a hint text, and the stored milliseconds stay as they
        // were.
        if (profile.getBirthday() != null && !profile.getBirthday().isEmpty()) {

            editTextBirthDay.setText(profile.getFormattedBirthDate(DateFormats.birthDayDisplayFormat));

            // getBirthDayUnix gives the milliseconds that the picker and inputToProfile use.
            birthDayUnixInMilliSeconds = profile.getBirthDayUnix();

        } else {

            //set date
            editTextBirthDay.setText(getString(R.string.hint_birthdayselect));

        }

    }

    /**
     * shows the selected group and its picture
     * @param group group object
     */
    @Override
    public void setGroup(Group group) {

        // The group's name fills the country field. Its picture is fetched by group id with disk
        // caching off, so a later load does not read it back from disk.
        editTextCountry.setText(group.getName());

        //Load the group picture
        GlideApp.with(imageViewCountryFlag)
                .load(String.format(Locale.US, "https://api.service.example/groups/%d/picture", group.getGroupID()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageViewCountryFlag);
    }

    @Override
    public void openPublicGroupsSelection() {
        // The request code must match the check in onActivityResult.
        startActivityForResult(new Intent(getContext(), PublicGroupsActivity.class), ActivityRequestCodes.OPEN_PUBLIC_GROUP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        //result of the public group selection
        if (requestCode == ActivityRequestCodes.OPEN_PUBLIC_GROUP) {

            // Only an OK result reloads; the returned Intent is not read, so the chosen group
            // comes from the presenter's loadGroup.
            if (resultCode == Activity.RESULT_OK) {

                getPresenter().loadGroup();

            }

        }

    }

    @Override
    public void displayProfileNotCompleteDialog() {

        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_profile_not_complete_title)
                .setMessage(R.string.dialog_profile_not_complete_body)
                .setNeutralButton(R.string.button_ok, null)
                .create();
        alertDialog.show();

    }

    /**
     * Ends the OpenID Connect session in the browser
     */
    @Override
    public void doOIDCLogout() {

        // The ID token can be null; the debug line logs only whether it is present.
        String idToken = SessionManager.getOIDCIDToken(getActivity());

        Utils.DBG("idToken >> " + (idToken != null ? "[present]" : "null"));

        // The end-session URI carries the post-logout redirect and the ID token hint as query
        // parameters.
        final Uri endSessionEndpoint = Uri.parse("https://account.service.example/connect/endsession").buildUpon()
                .appendQueryParameter(Constants.PARAM_POST_LOGOUT_REDIRECT_URI, "enra://signout")
                .appendQueryParameter(Constants.PARAM_POST_ID_TOKEN_HINT, idToken)
                .build();

        // Repository data is cleared before the browser opens and the activities close.
        getPresenter().clearRepositoriesData();

        CustomTabsIntent.Builder intentBuilder = authorizationService.createCustomTabsIntentBuilder(endSessionEndpoint);

        CustomTabsIntent tabsIntent = intentBuilder.build();

        // The browser is chosen with AppAuth's default matcher. useCustomTab decides between the
        // custom tab intent and a plain VIEW intent, and both get the same package, data, headers
        // and title flag below.
        BrowserDescriptor browser = BrowserSelector.select(
                getActivity(),
                AppAuthConfiguration.DEFAULT.getBrowserMatcher());

        Intent i;

        if (browser.useCustomTab) {
            i = tabsIntent.intent;
        } else {
            i = new Intent(Intent.ACTION_VIEW);
        }

        // The auth token goes to the browser as a request header through Browser.EXTRA_HEADERS,
        // under Constants.HEADER_AUTH.
        Bundle headers = new Bundle();
        headers.putString(Constants.HEADER_AUTH, SessionManager.getOIDCAuthToken(getActivity()));
        i.putExtra(Browser.EXTRA_HEADERS, headers);
        // Pinning the package keeps the intent on the selected browser instead of letting the
        // system choose.
        i.setPackage(browser.packageName);
        i.setData(endSessionEndpoint);
        i.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.NO_TITLE);
        startActivity(i);

        //reset the app badge count after logging out
        ((EnraApplication) getActivity().getApplication()).setShortcutBadgerCnt(0);

        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        getActivity().finishAffinity();

    }


    @Override
    public void doDefaultLogout() {

        // Same ending as the browser path, without the browser: StartUpActivity starts, the badge
        // resets and finishAffinity closes the current activities.
        startActivity(new Intent(getActivity(), StartUpActivity.class));

        // Reset the app badge count after logging out
        ((EnraApplication) getActivity().getApplication()).setShortcutBadgerCnt(0);

        getActivity().finishAffinity();

    }

    @Override
    public void displayLogoutDialog() {

        // Only the Yes button reaches the presenter's logout; No just dismisses the dialog.
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_logout_title)
                .setMessage(R.string.dialog_logout_body)
                .setPositiveButton(R.string.button_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().logout();
                    }
                })
                .setNegativeButton(R.string.button_no, null)
                .create();
        alertDialog.show();
    }


    @Override
    public void displayAppVersion() {

        try {

            // versionName and versionCode fill the two arguments of label_version, with the code
            // passed as a string.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            int verCode = pInfo.versionCode;
            textViewAppVersion.setText(getString(R.string.label_version, version, String.valueOf(verCode)));

        } catch (Exception ex) {
        }

    }

    @Override
    public void reloadGroup() {

        // The null check lets this run before a presenter is attached; in that case it does
        // nothing.
        if (getPresenter() != null) {

            getPresenter().loadGroup();

        }

    }

}

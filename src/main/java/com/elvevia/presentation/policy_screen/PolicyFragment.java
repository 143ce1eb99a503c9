/*
 * Shows an editable policy form and forwards user actions to its presenter. A Policy passed in the
 * arguments under POLICY goes to the presenter, which later pushes it back through displayPolicy
 * to fill the fields. Tapping save sends the six field texts to the presenter, which drives the
 * progress bar, save button, keyboard and snackbar through the view methods here and calls
 * policySaved on success. Coverage is picked from a dialog, and the toolbar acts as the action bar
 * with an up arrow that works as back.
 */
package com.elvevia.presentation.policy_screen;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvevia.R;
import com.elvevia.data.model.Policy;
import com.elvevia.presentation.BasePresenterFragment;
import com.elvevia.utils.InputHelper;
import com.elvevia.utils.SnackBarWrapper;

public class PolicyFragment extends BasePresenterFragment<PolicyPresenterImpl> implements PolicyContract.PolicyView {
    /**
     * Argument key for a Parcelable Policy; when it is absent the presenter holds no policy, and a
     * save creates a new one.
     */
    public final static String POLICY = "policy";

    @BindView(R.id.exitTextReferenceNumber)
    EditText editTextReferenceNumber;
    @BindView(R.id.editTextCoverage)
    EditText editTextCoverage;
    @BindView(R.id.editTextBrand)
    EditText editTextBrand;
    @BindView(R.id.editTextType)
    EditText editTextType;
    @BindView(R.id.editTextKeyNumber)
    EditText editTextKeyNumber;
    @BindView(R.id.editTextFrameNumber)
    EditText editTextFrameNumber;
    @BindView(R.id.buttonSave)
    Button buttonSave;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to receive the up-arrow item.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            Policy policy = getArguments().getParcelable(POLICY);
            if (policy != null) {
                // Only a non-null parcel reaches the presenter, which keeps it for display and
                // uses it to choose between update and create.
                getPresenter().setPolicy(policy);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View v = inflater.inflate(R.layout.fragment_policy, container, false);
        attachUnbinder(ButterKnife.bind(this, v));

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Texts are read at tap time and passed in the contract's order, frame number
                // before key number; validation happens in the presenter, not here.
                getPresenter().savePolicy(
                        editTextReferenceNumber.getText().toString(),
                        editTextCoverage.getText().toString(),
                        editTextFrameNumber.getText().toString(),
                        editTextKeyNumber.getText().toString(),
                        editTextBrand.getText().toString(),
                        editTextType.getText().toString()
                );
            }
        });

        editTextCoverage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displaySelectCoverageDialog();
            }
        });

        // The host is cast to AppCompatActivity for the support action bar calls; the check covers
        // a detached fragment.
        if(getActivity() != null) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            appCompatActivity.setSupportActionBar(toolbar);

            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                // Clears the title; the up arrow enabled next is handled in onOptionsItemSelected
                // as a back press.
                actionBar.setTitle("");
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        return v;
    }

    /**
     * Lists the entries of the coverage string array, and the tapped index which selects the same
     * entry, so picking the second item writes array[1] into the coverage field; dismissing the
     * dialog leaves the field unchanged.
     */
    private void displaySelectCoverageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final String[] array = getResources().getStringArray(R.array.array_coverage_selection);
        builder.setTitle(R.string.hint_coverage);
        builder.setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editTextCoverage.setText(array[which]);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void displayPolicy(@NonNull Policy policy) {
        // Guards against null despite the annotation, leaving the fields untouched.
        if (policy == null) return;
        editTextReferenceNumber.setText(policy.getReferenceNo());
        editTextCoverage.setText(policy.getCoverage());
        editTextFrameNumber.setText(policy.getFrameNo());
        editTextBrand.setText(policy.getBrand());
        editTextType.setText(policy.getType());
        editTextKeyNumber.setText(policy.getKeyNo());
        hideKeyboard();
    }

    @Override
    public void disableSaveButton() {
        // Called by the presenter while a save is in flight, so a second request can't start; it
        // is re-enabled on success or failure.
        buttonSave.setEnabled(false);
    }

    @Override
    public void enableSaveButton() {
        buttonSave.setEnabled(true);
    }

    @Override
    public void policySaved() {
        // Only records RESULT_OK for whoever started the activity; the activity stays open, and a
        // detached fragment records nothing.
        if (getActivity() != null)
            getActivity().setResult(Activity.RESULT_OK);
    }


    @Override
    public void hideKeyboard() {
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The mode applies when the window next gains focus; a keyboard already shown is hidden
        // here.
        InputHelper.hideKeyBoard(getActivity());
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSnack(@StringRes int resourceId) {
        SnackBarWrapper.displayLong(getView(), resourceId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow acts as the back button, and the call still falls through to the
        // superclass.
        if (id == android.R.id.home) {
            getActivity().onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}

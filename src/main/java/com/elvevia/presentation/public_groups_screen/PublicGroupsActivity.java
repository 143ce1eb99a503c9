/*
 * Shows a list of public groups, marks the one already stored locally as selected, and returns a
 * result to the caller once the user submits a choice. onCreate binds the views, routes the
 * adapter's row clicks back to this activity, attaches itself to the injected presenter and asks
 * it to load. From then on the presenter drives the screen through the view callbacks below. A row
 * tap only records a pick, and the submit button lets the presenter join it and then close the
 * screen.
 */
package com.elvevia.presentation.public_groups_screen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvevia.R;
import com.elvevia.data.model.Group;
import com.elvevia.presentation.BaseActivity;
import com.elvevia.presentation.adapters_common.OnItemClickListener;
import com.elvevia.presentation.public_groups_screen.adapter.GroupMapper;
import com.elvevia.presentation.public_groups_screen.adapter.GroupViewModel;
import com.elvevia.presentation.public_groups_screen.adapter.PublicGroupsAdapter;
import com.elvevia.utils.SnackBarWrapper;

import java.util.List;

import javax.inject.Inject;

public class PublicGroupsActivity extends BaseActivity implements PublicGroupsContract.PublicGroupsView, OnItemClickListener<Group> {
    @BindView(R.id.recyclerViewPublicGroups)
    RecyclerView recyclerViewPublicGroups;

    @BindView(android.R.id.content)
    View parentView;

    @BindView(R.id.progressBar)
    ProgressBar pbProgress;

    @BindView(R.id.buttonSubmit)
    Button btnSubmit;

    @Inject
    PublicGroupsPresenterImpl publicGroupsPresenter;

    private PublicGroupsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_publicgroups);
        // Binding must come after setContentView and before any view field is used, since it fills
        // the four bound fields from that layout.
        ButterKnife.bind(this);

        recyclerViewPublicGroups.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PublicGroupsAdapter();
        mAdapter.setOnClickListener(this);
        recyclerViewPublicGroups.setAdapter(mAdapter);

        // The presenter field must already be injected here or this call throws; start runs before
        // the load so the progress bar is shown and the result has a view to go to.
        publicGroupsPresenter.start(this);
        publicGroupsPresenter.loadPublicGroups();

        btnSubmit.setOnClickListener(view1 -> publicGroupsPresenter.onSubmit());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending load and join observers so their results are not delivered after
        // the activity is gone.
        publicGroupsPresenter.stop();
    }

    @Override
    public void displayPublicGroups(List<Group> groups, Group currentGroup) {
        List<GroupViewModel> viewModels = GroupMapper.mapToViewModel(groups);

        // Every row whose group ID equals the stored group's ID is marked; when currentGroup is
        // null because nothing is stored, no row is marked.
        if (currentGroup != null) {
            for (GroupViewModel viewModel : viewModels) {
                if (viewModel.getGroup().getGroupID() == currentGroup.getGroupID())
                    viewModel.setSelected(true);
            }
        }

        mAdapter.setDataSet(viewModels);
        // The whole list is replaced, so every row is redrawn rather than single items.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayError() {
        SnackBarWrapper.displayLong(parentView, R.string.message_getgroups_fail);
    }

    @Override
    public void displayProgress() {
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void done() {
        finish();
    }

    @Override
    public void setResultOk() {
        // Sends back the requestCode extra from the launching intent, or 0 when it is absent, so
        // the caller can match this result to its request.
        final int requestCode = getIntent().getIntExtra("requestCode", 0);

        final Intent intent = new Intent();
        intent.putExtra("requestCode", requestCode);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onClick(Group item) {
        // A tap only records the choice in the presenter; nothing is sent to the server until
        // submit.
        publicGroupsPresenter.onGroupSelected(item);
    }
}

/*
 * Shows the policy list in a RecyclerView and turns user actions into presenter calls. Tapping a
 * row, swiping a row or pressing the floating button goes through getPresenter(), and the
 * presenter answers through setData, removePolicy, the progress and snack methods, or the
 * open-view methods. A swipe opens a confirmation dialog: Yes asks the presenter to delete the
 * policy, and No redraws the swiped row. The policy editor is started for a result, and a
 * RESULT_OK for either request code reloads the list.
 */
package com.elvevia.presentation.main_screen.policies_screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvevia.R;
import com.elvevia.data.model.Policy;
import com.elvevia.presentation.BasePresenterFragment;
import com.elvevia.presentation.adapters_common.OnItemClickListener;
import com.elvevia.presentation.main_screen.policies_screen.adapter.PoliciesAdapter;
import com.elvevia.presentation.main_screen.policies_screen.adapter.PolicyItemMapper;
import com.elvevia.presentation.policy_screen.PolicyActivity;
import com.elvevia.presentation.policy_screen.PolicyFragment;
import com.elvevia.utils.SnackBarWrapper;

import java.util.List;

public class PoliciesFragment extends BasePresenterFragment<PoliciesPresenterImpl> implements PoliciesContract.PoliciesView {

    @BindView(R.id.recyclerViewPolicies)
    RecyclerView recyclerViewPolicies;
    @BindView(R.id.floatingActionButtonAddPolicy)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.vs_empty)
    ViewStub viewStubEmpty;
    @BindView(R.id.vs_loading)
    ViewStub viewStubLoading;
    /**
     * Created once per fragment rather than per view, so the click listener set in onCreate stays
     * in place when onCreateView attaches the same adapter to a new RecyclerView.
     */
    PoliciesAdapter adapter = new PoliciesAdapter();


    public PoliciesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before any view exists; the presenter decides what a selection does, such as calling
        // back openUpdatePolicyView.
        adapter.setOnClickListener(new OnItemClickListener<Policy>() {
            @Override
            public void onClick(Policy policy) {
                getPresenter().policySelected(policy);
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_policies, container, false);
        // The bound fields are null until this call, so it must come before the setup below; the
        // returned Unbinder is handed to the base fragment.
        attachUnbinder(ButterKnife.bind(this, root));

        recyclerViewPolicies.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewPolicies.setAdapter(adapter);

        // swiping an item asks whether the policy should be removed
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            // Only swipes take effect: long-press drag is off and onMove refuses every move.
            // START|END lets a row be swiped either way.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The row index comes from the holder's adapter position, and getPolicy maps the
                // list item back to its Policy. The row stays swiped away until the dialog is
                // answered.
                showRemovePolicyDialog(adapter.getItem(viewHolder.getAdapterPosition()).getPolicy());
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerViewPolicies);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().addNewPolicy();
            }
        });

        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setData(List<Policy> data) {
        // Policies are mapped to item view models before they reach the adapter, and every row is
        // redrawn. An empty list (size 0) shows the empty stub; any other size hides it.
        adapter.setDataSet(PolicyItemMapper.mapToViewModel(data));
        adapter.notifyDataSetChanged();
        if(data.size() == 0)
            showEmptyView();
        else
            hideEmptyView();
    }

    @Override
    public void hideKeyboard() {
        // getActivity() is null when the fragment is not attached, so the window is touched only
        // while there is an activity.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    @Override
    public void hideProgress() {
        // Setting a ViewStub visible inflates its layout the first time; GONE only hides it.
        viewStubLoading.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        viewStubLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSnack(int message) {
        SnackBarWrapper.displayLong(getView(), message);
    }

    @Override
    public void removePolicy(Policy policy) {
        //get the position of the item and remove it from dataset
        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if(adapter.getItem(i).getPolicy().equals(policy)){
                position = i;
                break;
            }
        }
        // With no match nothing is removed, but the empty check below still runs.
        if(position > -1){
            adapter.removeItem(position);
        }

        //show empty view if needed
        if (adapter.getItemCount() == 0) {
            // Shows the same stub as showEmptyView.
            viewStubEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyView() {
        viewStubEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        viewStubEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showRemovePolicyDialog(final Policy policy) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_remove_policy_title);
        builder.setMessage(R.string.dialog_remove_policy_body);
        builder.setPositiveButton(R.string.button_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // policy is final so this listener can capture it; the presenter then does the
                // remote and local delete.
                getPresenter().removePolicy(policy);
            }
        });

        builder.setNegativeButton(R.string.button_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Redraws every row, which brings back the row that was swiped away.
                adapter.notifyDataSetChanged();
            }
        });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only launches made from this fragment with these two codes reload the list; a cancelled
        // result leaves it as it is.
        if(requestCode == PoliciesScreen.ADD_POLICY || requestCode == PoliciesScreen.OPEN_POLICY){
            if(resultCode == Activity.RESULT_OK){
                getPresenter().getPolicies();
            }
        }
    }

    @Override
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openAddPolicyView() {
        Intent i = new Intent(getContext(), PolicyActivity.class);
        // No policy extra is attached, unlike openUpdatePolicyView.
        startActivityForResult(i, PoliciesScreen.ADD_POLICY);
    }

    @Override
    public void openUpdatePolicyView(Policy policy) {
        Intent i = new Intent(getContext(), PolicyActivity.class);
        // PolicyActivity hands its extras to PolicyFragment, which reads the policy under this key.
        i.putExtra(PolicyFragment.POLICY, policy);
        // OPEN_POLICY makes onActivityResult reload the list when the editor returns RESULT_OK.
        startActivityForResult(i, PoliciesScreen.OPEN_POLICY);
    }
}

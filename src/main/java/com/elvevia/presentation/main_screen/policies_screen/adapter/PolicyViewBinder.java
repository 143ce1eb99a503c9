/*
 * Creates and fills the row views of the policies list. newViewHolder inflates a row_policy layout
 * and keeps its three text views in a PolicyHolder. bindViewHolder writes one policy's reference
 * number, brand and type into those views. Every row shares one click listener, set through
 * setOnClickListener, which receives the tapped row's Policy.
 */
package com.elvevia.presentation.main_screen.policies_screen.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvevia.R;
import com.elvevia.data.model.Policy;
import com.elvevia.presentation.adapters_common.DataBinder;
import com.elvevia.presentation.adapters_common.OnItemClickListener;

public class PolicyViewBinder extends DataBinder<PolicyViewBinder.PolicyHolder, PolicyViewModel> {

    //listener
    private OnItemClickListener<Policy> onClickListener;

    @Override
    public PolicyHolder newViewHolder(ViewGroup parent) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because the list attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = layoutInflater.inflate(R.layout.row_policy, parent, false);

        return new PolicyHolder(view);

    }

    @Override
    public void bindViewHolder(PolicyHolder holder, final PolicyViewModel viewModel, int position) {

        Policy policy = viewModel.getPolicy();

        // The reference number is always set. Brand and type show when non-empty and are cleared
        // otherwise, so a recycled row keeps no earlier policy's text.
        holder.textViewReferenceNumber.setText(policy.getReferenceNo());

        //make sure that brand is not null or empty
        if (!TextUtils.isEmpty(policy.getBrand())) {

            holder.textViewBrand.setText(policy.getBrand());

        } else {

            holder.textViewBrand.setText("");

        }

        //make sure that type is not null or empty
        if (!TextUtils.isEmpty(policy.getType())) {

            holder.textViewType.setText(policy.getType());

        } else {

            holder.textViewType.setText("");

        }

        // Each bind sets a new listener, replacing the one from the row's previous item, so a
        // recycled row reports its current policy.
        holder.itemView.setOnClickListener(v-> {

            // The field is read at click time, so a listener set after binding still applies; with
            // none set, a tap does nothing.
            if (onClickListener != null) {

                onClickListener.onClick(viewModel.getPolicy());

            }

        });

    }

    public void setOnClickListener(OnItemClickListener<Policy> onClickListener) {
        this.onClickListener = onClickListener;
    }

    class PolicyHolder extends RecyclerView.ViewHolder {

        TextView textViewReferenceNumber;
        TextView textViewBrand;
        TextView textViewType;

        PolicyHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder rather than on every bind.
            textViewReferenceNumber = itemView.findViewById(R.id.textViewReferenceNumberValue);
            textViewBrand = itemView.findViewById(R.id.textViewBrandValue);
            textViewType = itemView.findViewById(R.id.textViewTypeValue);

        }
    }

}

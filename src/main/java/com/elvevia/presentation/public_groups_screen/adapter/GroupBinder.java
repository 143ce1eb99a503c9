/*
 * Shows a Group in a row with its name and icon, and toggles the row's selection when it is
 * tapped. A tap flips the view model's selected flag and repaints the background. It tells the
 * selection listener only when the row has just become selected, and then passes the Group to the
 * click listener. Both listeners come from setters and are skipped while null.
 */
package com.elvevia.presentation.public_groups_screen.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvevia.R;
import com.elvevia.data.model.Group;
import com.elvevia.presentation.adapters_common.DataBinder;
import com.elvevia.presentation.adapters_common.OnItemClickListener;
import com.elvevia.utils.GlideApp;

public class GroupBinder extends DataBinder<GroupBinder.GroupHolder,GroupViewModel> {

    /**
     * Called only when an item turns selected, never when a tap deselects it.
     */
    interface onItemSelectedListener {
        void selected(GroupViewModel group);
    }

    private OnItemClickListener<Group> onClickListener;
    private onItemSelectedListener onItemSelectedListener;

    @Override
    public GroupHolder newViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_group_public, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void bindViewHolder(GroupHolder holder, GroupViewModel item, int position) {
        Group group = item.getGroup();
        holder.mTextViewName.setText(group.getName());

        // The picture is not written to the disk cache, and the launcher icon stands in while it
        // loads.
        GlideApp.with(holder.mImageViewGroupIcon).load(group.getGroupPictureUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.mImageViewGroupIcon);

        // The listener is set again on every bind so that a recycled holder acts on the item it
        // now shows, not on an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setSelected(!item.isSelected());

                holder.setChecked(item.isSelected());

                if (onItemSelectedListener != null && item.isSelected()) {
                    onItemSelectedListener.selected(item);
                }

                if (onClickListener != null) {
                    onClickListener.onClick(item.getGroup());
                }
            }
        });

        // Holders are reused, so the background must be reset from the model here or a recycled
        // row would keep the previous item's colour.
        holder.setChecked(item.isSelected());
    }

    public void setOnClickListener(OnItemClickListener<Group> listener) {
        this.onClickListener = listener;
    }

    public void setOnItemSelectedListener(GroupBinder.onItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    class GroupHolder extends RecyclerView.ViewHolder {

        ImageView mImageViewGroupIcon;
        TextView mTextViewName;

        GroupHolder(View view) {
            super(view);
            mImageViewGroupIcon = view.findViewById(R.id.imageViewGroupIcon);
            mTextViewName = view.findViewById(R.id.textViewName);
        }

        /**
         * Selected rows turn plain gray; the others go back to the overLayWhite colour resource.
         */
        void setChecked(boolean checked) {
            if (checked) {
                itemView.setBackgroundColor(Color.GRAY);
            } else {
                itemView.setBackgroundResource(R.color.overLayWhite);
            }
        }
    }
}

/*
 * Creates view holders for one view type of DataBindAdapter and binds item models into them.
 */
package com.elvevia.presentation.adapters_common;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class DataBinder<T extends RecyclerView.ViewHolder, I> {

    public abstract void bindViewHolder(T holder, I itemModel, int position);

    public abstract T newViewHolder(ViewGroup parent);
}

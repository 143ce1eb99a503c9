/*
 * Adapts a list of ListItem objects to a RecyclerView by handing view holder creation and binding
 * to DataBinder objects chosen by view type. Subclasses supply getItemViewType and getDataBinder.
 * onCreateViewHolder looks up the binder by the RecyclerView's view type, while onBindViewHolder
 * looks it up by the item's getItemType, so both mappings must agree. With header tracking on,
 * every mutator keeps a separate list of header items in step with the data set. Only addItem(int,
 * T) notifies the RecyclerView; after the other mutators the caller issues the notify calls.
 */
package com.elvevia.presentation.adapters_common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class DataBindAdapter<T extends ListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays false until setHeadersFilteringEnabled is called; while it is false, headersList is
     * null and no mutator touches it.
     */
    private boolean isHeadersFilteringEnabled;
    /**
     * Header items of mDataSet, kept in data-set order as the same instances. getHeaders returns
     * this list itself, or null before tracking is enabled.
     */
    private List<T> headersList;


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Starts as an empty ArrayList. setDataSet replaces it with the caller's own list, so later
     * mutations also change that list.
     */
    private List<T> mDataSet;

    protected DataBindAdapter() {
        mDataSet = new ArrayList<>();
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DataBinder binder = getDataBinder(viewType);


        return binder.newViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T dataObject = getItem(position);
        // The binder comes from the item's getItemType, so getItemViewType must return the same
        // value for this position or the holder reaches a binder that did not create it.
        DataBinder dataBinder = getDataBinder(dataObject.getItemType());
        dataBinder.bindViewHolder(holder, dataObject, position);
    }

    @Override
    public abstract int getItemViewType(int position);

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public abstract DataBinder getDataBinder(int viewType);


    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1, per the
     * List contract.
     */
    public T getItem(int position) {
        return mDataSet.get(position);
    }


    protected List<T> getDataSet() {
        return mDataSet;
    }
    
    
    public void setDataSet(List<T> dataSet) {
        mDataSet = dataSet;
        if(isHeadersFilteringEnabled) {
            // Headers are rebuilt from scratch because the whole data set was replaced.
            headersList.clear();
            findAndAddHeaders(dataSet);
        }
    }

    public void addDataSet(List<T> dataSet) {

        // Each mutator does nothing while mDataSet is null, which only setDataSet(null) can cause.
        if (mDataSet != null) {
            mDataSet.addAll(dataSet);

            if(isHeadersFilteringEnabled) {
                // Only the new list is scanned: its items went to the end, so its headers also
                // belong at the end of headersList.
                findAndAddHeaders(dataSet);
            }

        }

    }

    public void addDataItem(int pos, T item) {

        if (mDataSet != null) {
            mDataSet.add(pos, item);

            if(isHeadersFilteringEnabled) {
                // Example: data [H1, a, H2] with header H0 inserted at position 1 becomes [H1, H0,
                // a, H2]. A rebuild gives headers [H1, H0, H2], where appending would give [H1,
                // H2, H0].
                if(item.isHeader()) {
                    headersList.clear();
                    findAndAddHeaders(mDataSet);
                }
            }
        }
    }

    public void addItem(T item) {

        if (mDataSet != null) {
            mDataSet.add(item);

            if(isHeadersFilteringEnabled) {
                // Appending is enough here because the item also went to the end of the data set.
                if(item.isHeader()) {
                    headersList.add(item);
                }
            }
        }
    }

    public void removeItem(T item) {

        if (mDataSet != null) {
            mDataSet.remove(item);

            if(isHeadersFilteringEnabled) {
                if(item.isHeader()) {
                    // Both lists remove the first element that equals item.
                    headersList.remove(item);
                }
            }
        }

    }

    public void removeItem(int pos) {

        if (mDataSet != null) {
            // The item is read before removal so its header flag can still be checked.
            ListItem itemToRemove = mDataSet.get(pos);
            mDataSet.remove(pos);

            if(isHeadersFilteringEnabled) {
                if(itemToRemove.isHeader()) {
                    headersList.remove(itemToRemove);
                }
            }
        }

    }

    public void addItem(int index, T item) {

        if (mDataSet != null) {
            mDataSet.add(index, item);

            if(isHeadersFilteringEnabled) {
                if(item.isHeader()) {
                    // Rebuilt in data-set order: index counts data items, not headers.
                    headersList.clear();
                    findAndAddHeaders(mDataSet);
                }
            }
            notifyItemInserted(index);
        }
    }

    public void clearDataSet() {
        mDataSet.clear();
        if(isHeadersFilteringEnabled) {
            headersList.clear();
        }
    }

    /**
     * Creates a fresh empty headers list without scanning the current data set, so headers already
     * loaded are not tracked; enable tracking before loading data.
     */
    public void setHeadersFilteringEnabled() {
        headersList = new ArrayList<>();
        isHeadersFilteringEnabled = true;
    }

    public boolean areHeadersEnabled() {
        return isHeadersFilteringEnabled;
    }

    public List<T> getHeaders() {
        return headersList;
    }

    /**
     * Appends and never clears; callers that replace the whole set clear headersList first.
     */
    private void findAndAddHeaders(List<T> dataSet) {
        for(T item : dataSet) {
            if(item.isHeader()) {
                headersList.add(item);
            }
        }
    }

}

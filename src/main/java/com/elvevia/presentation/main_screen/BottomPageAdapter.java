/*
 * Supplies one fragment page per Tabs value to the view pager. It also records which fragment
 * instance currently sits at each position, so callers can reach a live tab fragment by its Tabs
 * value.
 */
package com.elvevia.presentation.main_screen;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public class BottomPageAdapter extends FragmentPagerAdapter {

    /**
     * Maps page position to its attached fragment; an entry exists only between instantiateItem
     * and destroyItem.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();


    BottomPageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return Tabs.values().length;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may return a fragment the manager already holds instead of calling
        // getItem, so the instance it returns is the one recorded.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return Tabs.values()[position].generateFragmentForTab();
    }


    /**
     * The position equals the Tabs ordinal; returns null while that page is not instantiated.
     */
    public Fragment getFragmentForTab(Tabs tabs) {
        return registeredFragments.get(tabs.ordinal());
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }
}

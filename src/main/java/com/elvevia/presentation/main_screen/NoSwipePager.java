/*
 * A ViewPager whose touch handling can be switched off by a flag, which leaves page changes to
 * code.
 */
package com.elvevia.presentation.main_screen;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that ignores swipes while paging is disabled; setCurrentItem still changes pages.
 */
public class NoSwipePager extends ViewPager {

    /**
     * True by default, so the pager swipes like a plain ViewPager until setPagingEnabled(false) is
     * called.
     */
    private boolean mPagingEnabled = true;

    public NoSwipePager(Context context) {
        super(context);
    }

    public NoSwipePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        mPagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mPagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While paging is disabled the pager never intercepts, so child views keep their
        // horizontal drags.
        return mPagingEnabled && super.onInterceptTouchEvent(event);
    }
}

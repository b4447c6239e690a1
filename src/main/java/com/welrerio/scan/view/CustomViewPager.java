/*
 * setScrollable switches touch swiping, while the item setters move pages from code either way.
 * Indicators are inflated into a given layout and kept in step by a page change listener, so the
 * adapter and its final page count must be set before initIndicators.
 */
package com.welrerio.scan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.welrerio.scan.R;

/**
 * The scanner screens' pager: moved by the footer buttons, swiping only while scrollable, with one
 * indicator per page that marks the current one.
 */
public class CustomViewPager extends ViewPager {

    private boolean mScrollable = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the layout with one indicator per page of the adapter set before. */
    public void initIndicators(final LinearLayout indicators) {
        // With no adapter no indicators are made, and marking finds nothing to mark.
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            inflater.inflate(R.layout.scanner_indicator, indicators, true);
        }
        markIndicator(indicators, getCurrentItem());
        // Each call adds another set of indicators and another listener, so it is made once per
        // layout.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(indicators, position);
            }
        });
    }

    private static void markIndicator(LinearLayout indicators, int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            View indicator = indicators.getChildAt(i);
            // Only the current page's indicator is enabled: with three pages on page 1, the second
            // child is enabled and the others are not.
            indicator.setEnabled(i == position);
        }
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    public boolean hasNextItem() {
        // With three pages, pages 0 and 1 have a next item and page 2 has none.
        return getAdapter() != null && getCurrentItem() < getAdapter().getCount() - 1;
    }

    public void setNextItem() {
        setCurrentItem(getCurrentItem() + 1);
    }

    public void setPreviousItem() {
        setCurrentItem(Math.max(0, getCurrentItem() - 1));
    }

    public void setFirstItem() {
        setCurrentItem(0);
    }

    public void setLastItem() {
        if (getAdapter() != null) {
            setCurrentItem(getAdapter().getCount() - 1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while not scrollable keeps drags from moving pages and leaves them to
        // the children.
        return mScrollable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mScrollable && super.onTouchEvent(event);
    }
}

/*
 * The helper owns the toolbar's navigation icon and its click listener. enableNavigation swaps
 * both together, and callNavigationOnClick lets other code act as a tap on the close button.
 */
package com.welrerio.scan.util;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.scan.R;

/** The scanner screens' toolbar: its title and its close button, which can be switched off. */
public class ToolbarHelper {

    private final Toolbar mToolbar;
    private final View.OnClickListener mNavigationListener;
    private boolean mNavigationEnabled;

    public ToolbarHelper(Toolbar toolbar, View.OnClickListener navigationListener) {
        mToolbar = toolbar;
        mNavigationListener = navigationListener;
        // Enabled at once, so the close icon and listener are in place as soon as the helper is
        // built.
        enableNavigation(true);
    }

    public void setTitle(int titleId) {
        mToolbar.setTitle(titleId);
    }

    public void setTitle(String title) {
        mToolbar.setTitle(title);
    }

    public CharSequence getTitle() {
        return mToolbar.getTitle();
    }

    /** A disabled close button shows greyed and does nothing. */
    public void enableNavigation(boolean enabled) {
        mNavigationEnabled = enabled;
        mToolbar.setNavigationIcon(enabled ? R.drawable.ic_close : R.drawable.ic_close_disabled);
        mToolbar.setNavigationOnClickListener(enabled ? mNavigationListener : null);
    }

    public boolean isNavigationEnabled() {
        return mNavigationEnabled;
    }

    public void callNavigationOnClick() {
        if (mNavigationEnabled) {
            // Does nothing while disabled, as the tap does once its listener is removed.
            mNavigationListener.onClick(mToolbar);
        }
    }
}

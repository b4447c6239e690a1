/*
 * Holds a toolbar screen's views in one of two shapes: a tab layout with a view pager, or a
 * recycler view with a switch. bodyView gets the tabs or the list, and secondaryView gets the
 * pager or the switch.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ToolbarTabsBinding {
    public final ViewGroup bodyView;
    public final View secondaryView;
    public final Toolbar toolbar;

    /**
     * The argument order differs between the two constructors: here the toolbar is third, while in
     * the other it comes last.
     */
    public ToolbarTabsBinding(LinearLayout rootView, TabLayout bodyView, Toolbar toolbar, ViewPager contentView) {
        this.bodyView = bodyView;
        this.toolbar = toolbar;
        this.secondaryView = contentView;
    }

    public ToolbarTabsBinding(LinearLayout rootView, RecyclerView bodyView, SwitchCompat actionSwitch, Toolbar toolbar) {
        this.bodyView = bodyView;
        this.secondaryView = actionSwitch;
        this.toolbar = toolbar;
    }
}

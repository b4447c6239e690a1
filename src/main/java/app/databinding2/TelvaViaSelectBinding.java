/*
 * Plain holder, not a data binding, for a selection screen made of a toolbar, a search view and a
 * tab layout inside a container, above a view pager. The constructor stores the five widgets in
 * public final fields.
 */
package app.databinding2;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TelvaViaSelectBinding {
    public final SearchView searchView;
    public final LinearLayout tabContainer;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    public TelvaViaSelectBinding(LinearLayout rootLayout, SearchView searchViewWidget,
            LinearLayout tabContainerLayout, TabLayout tabLayoutWidget, Toolbar toolbarWidget,
            ViewPager viewPagerWidget) {
        this.searchView = searchViewWidget;
        this.tabContainer = tabContainerLayout;
        this.tabLayout = tabLayoutWidget;
        this.toolbar = toolbarWidget;
        this.viewPager = viewPagerWidget;
    }
}

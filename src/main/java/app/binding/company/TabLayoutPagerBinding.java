/*
 * Holds references to a tab layout and a view pager; the layout has no variables, so nothing is
 * bound to them.
 */
package app.binding.company;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutPagerBinding extends androidx.databinding.ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabLayoutPagerBinding(androidx.databinding.DataBindingComponent component, View root,
        TabLayout tabLayout,
        ViewPager viewPager) {
        super(component, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static final int DEFAULT_ID = 0;
}

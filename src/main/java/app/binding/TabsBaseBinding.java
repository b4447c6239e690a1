/*
 * Base binding that holds the tab strip, toolbar and view pager of a tabbed screen, and declares
 * no variables.
 */
package app.binding;

import android.view.View;

public abstract class TabsBaseBinding extends androidx.databinding.ViewDataBinding {

  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final androidx.appcompat.widget.Toolbar toolbar;
  public final androidx.viewpager.widget.ViewPager viewPager;

  public TabsBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      com.google.android.material.tabs.TabLayout tabLayout, androidx.appcompat.widget.Toolbar toolbar,
      androidx.viewpager.widget.ViewPager viewPager) {
    // Zero observable local fields are declared, so no field change is routed to onFieldChange().
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

}

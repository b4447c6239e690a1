/*
 * Base binding for the virtual card main screen layout. It holds the balloon, tab layout and view
 * pager that a concrete binding locates and passes up, and it observes no fields, which is what
 * the zero passed to the superclass means. inflate returns the binding that the data binding
 * library creates for virtual_card_fragment_main.
 */
package app.binding2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welrerio.feature.virtualcard.main.zenvetro.BalloonView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BalloonTabsBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final BalloonView balloonView;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  static {
    DEFAULT_FLAGS = 0;
  }

  public BalloonTabsBindingBase(DataBindingComponent _bindingComponent, View _root,
      BalloonView balloonView, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.balloonView = balloonView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static BalloonTabsBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.welrerio.R.layout.virtual_card_fragment_main, root, attachToRoot);
  }
}

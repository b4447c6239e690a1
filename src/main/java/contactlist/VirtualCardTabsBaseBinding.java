/*
 * Abstract binding that keeps direct references to the views of a tab screen: a tab strip, a view
 * pager, and a balloon made of a container, an apex view and a text. It passes 0 as the local
 * field count to ViewDataBinding, so no observable fields are tracked, and subclasses supply the
 * dirty-flag logic.
 */
package contactlist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VirtualCardTabsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_BINDING_INDEX = 0;

    public final View balloonApex;

    public final ConstraintLayout balloonContainer;

    public final TextView balloonText;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * view is the root. view2 becomes balloonApex, followed by the balloon container, the balloon
     * text, the tab strip and the pager.
     */
    public VirtualCardTabsBaseBinding(DataBindingComponent bindingComponent, View view, View view2, ConstraintLayout constraintLayout, TextView textView, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, view, 0);
        this.balloonApex = view2;
        this.balloonContainer = constraintLayout;
        this.balloonText = textView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}

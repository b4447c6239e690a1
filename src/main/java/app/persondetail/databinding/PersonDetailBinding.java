/*
 * Plain holder of 33 views. The constructor copies each view into a final field and does nothing
 * else, with no variables, listeners or rebinding. It extends no class, so callers read the fields
 * directly.
 */
package app.persondetail.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.capture.CaptureHost;

public final class PersonDetailBinding {
    public final FrameLayout contentFrame;
    public final AppBarLayout appBar;
    public final ImageView navIcon;
    public final TextView titleView;
    public final RelativeLayout headerContainer;
    public final LinearLayout headerActions;
    public final TextView subtitleView;
    public final TextView counterView;
    /**
     * composeView is the platform ComposeView, so Jetpack Compose content can be hosted inside
     * this view tree.
     */
    public final ComposeView composeView;
    public final RelativeLayout searchContainer;
    public final LinearLayout searchActions;
    public final TextView searchHint;
    public final CaptureHost captureHost;
    public final RelativeLayout bottomContainer;
    public final LinearLayout bottomActions;
    public final TextView bottomLabel;
    public final CoordinatorLayout coordinatorLayout;
    public final LoadingPlaceholderHolder loadingPlaceholder;
    public final FrameLayout overlayFrame;
    public final ConstraintLayout mainLayout;
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView roleView;
    public final RelativeLayout tabBarContainer;
    public final LinearLayout tabActions;
    public final TextView tabLabel;
    public final TabLayout tabLayout;
    public final RelativeLayout footerContainer;
    public final LinearLayout footerActions;
    public final TextView footerLabel;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final ViewPager viewPager;

    /**
     * Parameters map to fields strictly by position. The RelativeLayout, LinearLayout, TextView
     * run repeats for the header, search, bottom, tab bar and footer groups, and there are ten
     * TextViews overall, so a swapped argument still compiles but fills the wrong field.
     */
    public PersonDetailBinding(FrameLayout frameLayout, AppBarLayout appBarLayout, ImageView imageView, TextView textView, RelativeLayout relativeLayout, LinearLayout linearLayout, TextView textView2, TextView textView3, ComposeView composeView, RelativeLayout relativeLayout2, LinearLayout linearLayout2, TextView textView4, CaptureHost captureHost, RelativeLayout relativeLayout3, LinearLayout linearLayout3, TextView textView5, CoordinatorLayout coordinatorLayout, LoadingPlaceholderHolder loadingPlaceholderHolder, FrameLayout frameLayout2, ConstraintLayout constraintLayout, ImageView imageView2, TextView textView6, TextView textView7, RelativeLayout relativeLayout4, LinearLayout linearLayout4, TextView textView8, TabLayout tabLayout, RelativeLayout relativeLayout5, LinearLayout linearLayout5, TextView textView9, Toolbar toolbar, TextView textView10, ViewPager viewPager) {
        this.contentFrame = frameLayout;
        this.appBar = appBarLayout;
        this.navIcon = imageView;
        this.titleView = textView;
        this.headerContainer = relativeLayout;
        this.headerActions = linearLayout;
        this.subtitleView = textView2;
        this.counterView = textView3;
        this.composeView = composeView;
        this.searchContainer = relativeLayout2;
        this.searchActions = linearLayout2;
        this.searchHint = textView4;
        this.captureHost = captureHost;
        this.bottomContainer = relativeLayout3;
        this.bottomActions = linearLayout3;
        this.bottomLabel = textView5;
        this.coordinatorLayout = coordinatorLayout;
        this.loadingPlaceholder = loadingPlaceholderHolder;
        this.overlayFrame = frameLayout2;
        this.mainLayout = constraintLayout;
        this.avatarView = imageView2;
        this.nameView = textView6;
        this.roleView = textView7;
        this.tabBarContainer = relativeLayout4;
        this.tabActions = linearLayout4;
        this.tabLabel = textView8;
        this.tabLayout = tabLayout;
        this.footerContainer = relativeLayout5;
        this.footerActions = linearLayout5;
        this.footerLabel = textView9;
        this.toolbar = toolbar;
        this.toolbarTitle = textView10;
        this.viewPager = viewPager;
    }

}

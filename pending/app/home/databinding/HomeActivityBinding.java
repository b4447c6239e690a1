/*
 * Abstract base for the home screen binding that stores the views and nested child bindings passed
 * in by a subclass as public final fields. The constructor hands the component and root to
 * ViewDataBinding and declares two local fields, which matches the two child bindings, mainDrawer
 * and overlay, whose changes ActivityMainBinding routes through onFieldChange ids 0 and 1. It
 * keeps no other state, so dirty tracking, rebinding and change handling are all left to
 * subclasses.
 */
package app.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.ApexBalloonBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrerio.view.util.balloon.Balloon;

import ui.binding.FrameBinding;

import androidx.databinding.ViewDataBinding;

/**
 * No argument is checked for null; each value is stored exactly as passed and set only once, in
 * the constructor.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {
    public final ActivityMainDrawerBinding mainDrawer;
    public final TextView screenTitle;
    public final BottomNavigationView bottomNavigationView;
    public final View cameraBadge;
    public final TextView userListHeader;
    public final DrawerLayout drawerLayout;
    public final Button promoteCompanyDbAvailableBalloon;
    /**
     * overlay and mainDrawer are binding objects rather than views, so each has its own
     * invalidateAll and pending-work state, which the subclass invokes on them.
     */
    public final FrameBinding overlay;
    public final ApexBalloonBinding portableApexBalloon;
    public final Balloon phoneAppliPeopleBalloon;
    public final Toolbar toolbar;
    public final TextView contactListHeader;

    public HomeActivityBinding(androidx.databinding.DataBindingComponent component, View root, ActivityMainDrawerBinding mainDrawer,
                                  TextView screenTitle, BottomNavigationView bottomNavigationView, View cameraBadge, TextView userListHeader,
                                  DrawerLayout drawerLayout, Button promoteCompanyDbAvailableBalloon,
                                  FrameBinding overlay, ApexBalloonBinding portableApexBalloon, Balloon phoneAppliPeopleBalloon,
                                  Toolbar toolbar, TextView contactListHeader) {
        // 2 = バインディングの数
        super(component, root, 2);
        this.mainDrawer = mainDrawer;
        this.screenTitle = screenTitle;
        this.bottomNavigationView = bottomNavigationView;
        this.cameraBadge = cameraBadge;
        this.userListHeader = userListHeader;
        this.drawerLayout = drawerLayout;
        this.promoteCompanyDbAvailableBalloon = promoteCompanyDbAvailableBalloon;
        this.overlay = overlay;
        this.portableApexBalloon = portableApexBalloon;
        this.phoneAppliPeopleBalloon = phoneAppliPeopleBalloon;
        this.toolbar = toolbar;
        this.contactListHeader = contactListHeader;
    }
}

/*
 * Builds data-binding objects for this module's two layouts, activity_main and tutorial_balloon,
 * and answers layout lookups by tag. getDataBinder first turns a layout resource id into a local
 * case number through layoutIds. It then checks the root view's tag against the expected tag
 * string, maps the view tree into an indexed array and passes its slots to the binding
 * constructor. MainTagLookup holds the reverse direction, from tag string to layout resource id,
 * and collectDependencies supplies the mappers for layouts owned elsewhere.
 */
package com.welrerio.feature.main;

import androidx.databinding.ViewDataBindingAccess;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import balloonbinding.PeopleBalloonBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.welrerio.R;
import com.welrerio.view.util.balloon.Balloon;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mainbinding.ActivityMainBinding;
import mainbinding.MainIncludedBinding;
import mainbinding.TutorialBalloonBinding;

import sharedbinding.SharedIncludedBinding;

import viewbinding.ViewBindings;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local case number: activity_main to 1 and tutorial_balloon to
     * 2. SparseIntArray.get returns 0 for an unknown key, so 0 means the layout is not registered
     * here.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_main, 1);
        sparseIntArray.put(R.layout.tutorial_balloon, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Returns twelve dependency mappers, each created anew on every call; the initial capacity
        // of 12 matches the number added.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(12);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.telvavia.common.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.galdaria.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.camera.common.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.main.contactlist.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.main.home.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.main.userlist.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.message.common.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.privacysetting.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.tutorial.common.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.resources.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.view.util.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view,
                                               int layoutId) {
        // Example: R.layout.tutorial_balloon yields 2 and takes the tutorial branch, while a
        // layout from another module yields 0 and the method returns null at the end.
        int localId = layoutIds.get(layoutId);
        if (localId > 0) {
            Object tag = view.getTag();
            // A registered layout whose root view has no tag cannot be checked, so this throws
            // rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localId != 1) {
                if (localId != 2) {
                    return null;
                }
                // Only the exact tag string is accepted; any other tag for this layout throws
                // below with the received tag in the message.
                if ("layout/tutorial_balloon_0".equals(tag)) {
                    // Maps the view tree into a 2-slot array with no includes; slot 0 is the
                    // RelativeLayout and slot 1 the TextView passed to the constructor.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 2, null,
                            TutorialBalloonBinding.viewsWithIds);
                    TutorialBalloonBinding binding = new TutorialBalloonBinding(dataBindingComponent, view,
                            (TextView) bindings[1], (RelativeLayout) bindings[0]);
                    // Setting every bit of dirtyFlags marks all bindings as pending, so the first
                    // rebind evaluates each expression.
                    binding.dirtyFlags = -1L;
                    binding.balloonLayout.setTag(null);
                    // Unlike the activity_main path, this stores the binding on the root view
                    // under R.id.dataBinding directly instead of calling setRootTag.
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag,
                        "The tag for tutorial_balloon is invalid. Received: "));
            } else if ("layout/activity_main_0".equals(tag)) {
                // Maps into 17 slots, and ActivityMainBinding.includes lets slots 3 and 4 receive
                // included bindings rather than plain views. Every index read below must stay in
                // step with includes and viewsWithIds.
                Object[] bindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 17,
                        ActivityMainBinding.includes, ActivityMainBinding.viewsWithIds);
                MainIncludedBinding mainIncluded = (MainIncludedBinding) bindings[3];
                TextView textView = (TextView) bindings[8];
                BottomNavigationView bottomNavigationView = (BottomNavigationView) bindings[14];
                View anchorView = (View) bindings[15];
                TextView secondTextView = (TextView) bindings[10];
                FrameLayout frameLayout = (FrameLayout) bindings[11];
                DrawerLayout drawerLayout = (DrawerLayout) bindings[5];
                Button button = (Button) bindings[7];
                NavigationView navigationView = (NavigationView) bindings[16];
                SharedIncludedBinding sharedIncluded = (SharedIncludedBinding) bindings[4];
                // The balloon layout is a plain view binding; both of its child views are required.
                PeopleBalloonBinding peopleBalloon = null;
                // The balloon is optional: when slot 2 is null, peopleBalloon stays null and is
                // passed to the constructor as null.
                if (bindings[2] != null) {
                    View balloonView = (View) bindings[2];
                    // missingId tracks the first child that failed to resolve. Example: if apex is
                    // found but phoneAppliPeopleBalloonText is not, missingId has already moved to
                    // the text id, so the exception names the text view.
                    int missingId = R.id.apex;
                    if (ViewBindings.findChildViewById(balloonView, R.id.apex) != null) {
                        missingId = R.id.phoneAppliPeopleBalloonText;
                        if ((TextView) ViewBindings.findChildViewById(balloonView,
                                R.id.phoneAppliPeopleBalloonText) != null) {
                            peopleBalloon = new PeopleBalloonBinding((ConstraintLayout) balloonView);
                        }
                    }
                    if (peopleBalloon == null) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(balloonView.getResources().getResourceName(missingId)));
                    }
                }
                Balloon balloon = (Balloon) bindings[12];
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[13];
                Toolbar toolbar = (Toolbar) bindings[6];
                TextView thirdTextView = (TextView) bindings[9];
                ActivityMainBinding binding = new ActivityMainBinding(dataBindingComponent, view, mainIncluded,
                        textView, bottomNavigationView, anchorView, secondTextView, drawerLayout, button,
                        sharedIncluded, peopleBalloon, balloon, toolbar, thirdTextView);
                binding.dirtyFlags = -1L;
                // The steps run in this order: register mainIncluded, clear the tags of the
                // FrameLayouts in slots 0 and 1, register sharedIncluded, set the root tag, and
                // only then call invalidateAll, so the first rebind sees a fully wired binding.
                ViewDataBinding mainIncludedBinding = binding.mainIncluded;
                // Each include is registered as contained in the parent only when present; a null
                // include is skipped.
                if (mainIncludedBinding != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, mainIncludedBinding);
                }
                ((FrameLayout) bindings[0]).setTag(null);
                ((FrameLayout) bindings[1]).setTag(null);
                ViewDataBinding sharedIncludedBinding = binding.sharedIncluded;
                if (sharedIncludedBinding != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, sharedIncludedBinding);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            } else {
                // The tag is present but is not the activity_main tag string, so this throws with
                // the received tag in the message.
                throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag,
                        "The tag for activity_main is invalid. Received: "));
            }
        } else {
            // Layouts absent from layoutIds return null rather than throwing.
            return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views,
                                               int layoutId) {
        // No binding is ever built from several root views here. The method returns null for an
        // empty array, an unregistered layout or a tagged first view, and throws only when the
        // layout is registered and the first view has no tag.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // This module's bindings declare no BR variables of their own.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag, or one missing from the map, gives 0, the same value SparseIntArray returns
        // for an unknown key.
        if (tag == null || (num = MainTagLookup.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Maps each tag string to its layout resource id, the reverse of the tag checks in
     * getDataBinder; LayoutIdMapHelper.putLayoutIds receives the map together with both pairs of
     * layout id and tag.
     */
    public static final class MainTagLookup {
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(2);
            tagToLayoutId = hashMap;
            LayoutIdMapHelper.putLayoutIds(R.layout.activity_main, hashMap, "layout/activity_main_0", R.layout.tutorial_balloon, "layout/tutorial_balloon_0");
        }
    }
}

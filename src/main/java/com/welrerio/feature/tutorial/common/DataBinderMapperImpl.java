/*
 * Builds the data-binding object for the single dialog layout dialog_fragment_appeal_home_updated,
 * from its layout resource id and tagged root view. layoutIds numbers that layout 1. getDataBinder
 * checks the root's tag string, maps six tagged views and returns a PopupBindingImpl with every
 * field marked dirty. getLayoutId maps the tag string back to the layout id, and
 * collectDependencies lists three other modules' mappers.
 */
package com.welrerio.feature.tutorial.common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.StringConcat;

import com.welrerio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

import app.binding.popup.PopupBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds the one owned layout under local number 1; any other id reads as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    public static final class AppealLayoutTags {
        public static final HashMap<String, Integer> layoutTags;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(1);
            layoutTags = hashMap;
            // This is the only entry, so getLayoutId returns a non-zero id for this exact string
            // and no other.
            hashMap.put("layout/dialog_fragment_appeal_home_updated_0", Integer.valueOf((int) R.layout.dialog_fragment_appeal_home_updated));
        }
    }

    static {
        layoutIds.put(R.layout.dialog_fragment_appeal_home_updated, 1);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = layoutIds.get(i);
        // A 0 from the lookup means the id is not this module's layout, so null is returned.
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (i2 == 1) {
            if ("layout/dialog_fragment_appeal_home_updated_0".equals(tag)) {
                // Six slots: 0 the ConstraintLayout root, 1 and 3 TextViews, 2 a View, 4 an
                // ImageView and 5 the Button handed to the constructor.
                Object[] mapBindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 6, null, PopupBindingImpl.sViewsWithIds);
                Button button = (Button) mapBindings[5];
                TextView messageText = (TextView) mapBindings[3];
                TextView titleText = (TextView) mapBindings[1];
                ImageView imageView = (ImageView) mapBindings[4];
                View separator = (View) mapBindings[2];
                PopupBindingImpl popupBindingImpl = new PopupBindingImpl(dataBindingComponent, view, button);
                // With all bits set, every bound field counts as changed.
                popupBindingImpl.dirtyFlags = -1L;
                ((ConstraintLayout) mapBindings[0]).setTag(null);
                // The root's tag string is cleared above once mapping is done, and then the
                // binding is attached to the root.
                ViewDataBindingAccess.setRootTag(popupBindingImpl, view);
                popupBindingImpl.invalidateAll();
                return popupBindingImpl;
            }
            throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for dialog_fragment_appeal_home_updated is invalid. Received: "));
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (viewArr != null) {
            if (viewArr.length != 0) {
                // For an owned layout, a tagged first view gives null and an untagged one throws.
                // An empty array gives null and a null array throws NullPointerException.
                if (layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
                    return null;
                }
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        throw new NullPointerException();
    }

    @Override

    public final String convertBrIdToString(int localId) {

        // This module's bindings declare no BR variables of their own.

        return null;

    }


    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null or unknown string yields 0.
        if (str == null || (num = AppealLayoutTags.layoutTags.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.resources.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.view.util.DataBinderMapperImpl());
        return arrayList;
    }
}

/*
 * Builds the data-binding object for three settings layouts: a list activity, a description item
 * and a list item. layoutIds turns each layout id into a local number from 1 to 3. getDataBinder
 * branches on that number, checks the root view's tag string, maps the tagged child views and
 * returns a binding with every field marked dirty. getLayoutId goes the other way, from a tag
 * string through ObraRelLayoutTags to a layout id. collectDependencies lists the mappers of five
 * other modules.
 */
package com.welrerio.feature.settings;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.StringConcat;

import com.welrerio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obrarel.ObraRelActivityBinding;
import obrarel.ObraRelDescriptionBinding;
import obrarel.ObraRelItemBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id and valued by the local case number used in getDataBinder. A
     * missing key reads as 0, which getDataBinder treats as a layout this module does not own.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    public static final class ObraRelLayoutTags {
        public static final HashMap<String, Integer> layoutTags;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(3);
            layoutTags = hashMap;
            LayoutIdMapHelper.putAll(R.layout.hidden_company_news_setting_activity_hidden_company_list, hashMap, "layout/hidden_company_news_setting_activity_hidden_company_list_0", R.layout.hidden_company_news_setting_item_hidden_company_list_description, "layout/hidden_company_news_setting_item_hidden_company_list_description_0");
            hashMap.put("layout/hidden_company_news_setting_item_hidden_company_list_hidden_company_0", Integer.valueOf((int) R.layout.hidden_company_news_setting_item_hidden_company_list_hidden_company));
        }
    }

    static {
        // Numbers 1, 2 and 3 must match the branches in getDataBinder; a layout stored under any
        // other number would fall through to null.
        layoutIds.put(R.layout.hidden_company_news_setting_activity_hidden_company_list, 1);
        layoutIds.put(R.layout.hidden_company_news_setting_item_hidden_company_list_description, 2);
        layoutIds.put(R.layout.hidden_company_news_setting_item_hidden_company_list_hidden_company, 3);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = layoutIds.get(i);
        // A 0 from SparseIntArray means the layout is not one of the three above, so this mapper
        // returns null instead of throwing.
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must equal the expected layout's exact "_0" string. Any other tag raises
        // IllegalArgumentException, which carries the received tag.
        if (i2 == 1) {
            if ("layout/hidden_company_news_setting_activity_hidden_company_list_0".equals(tag)) {
                return new ObraRelActivityBinding(dataBindingComponent, view);
            }
            throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for hidden_company_news_setting_activity_hidden_company_list is invalid. Received: "));
        }
        if (i2 == 2) {
            if ("layout/hidden_company_news_setting_item_hidden_company_list_description_0".equals(tag)) {
                // Two slots are mapped: index 0 is the ConstraintLayout root and index 1 the other
                // tagged view. Neither mapped view is passed to the constructor.
                Object[] mapBindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 2, null, ObraRelDescriptionBinding.sViewsWithIds);
                View descriptionView = (View) mapBindings[1];
                ObraRelDescriptionBinding descriptionBinding = new ObraRelDescriptionBinding(dataBindingComponent, view, 0);
                // With all bits set, every bound field counts as changed, so the first rebinding
                // writes all values.
                descriptionBinding.dirtyFlags = -1L;
                ((ConstraintLayout) mapBindings[0]).setTag(null);
                // The root's layout tag string is cleared just above, after mapping has used it;
                // setRootTag then ties the binding to the root view.
                ViewDataBindingAccess.setRootTag(descriptionBinding, view);
                descriptionBinding.invalidateAll();
                return descriptionBinding;
            }
            throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for hidden_company_news_setting_item_hidden_company_list_description is invalid. Received: "));
        }
        if (i2 == 3) {
            if ("layout/hidden_company_news_setting_item_hidden_company_list_hidden_company_0".equals(tag)) {
                // Four slots: 0 is the root, 1 is the name TextView handed to the constructor, 2
                // is an ImageView and 3 is a plain View.
                Object[] mapBindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 4, null, ObraRelItemBinding.sViewsWithIds);
                TextView nameText = (TextView) mapBindings[1];
                View separator = (View) mapBindings[3];
                ImageView icon = (ImageView) mapBindings[2];
                ObraRelItemBinding itemBinding = new ObraRelItemBinding(dataBindingComponent, view, nameText);
                itemBinding.dirtyFlags = -1L;
                ((ConstraintLayout) mapBindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(itemBinding, view);
                itemBinding.invalidateAll();
                return itemBinding;
            }
            throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for hidden_company_news_setting_item_hidden_company_list_hidden_company is invalid. Received: "));
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (viewArr != null) {
            if (viewArr.length != 0) {
                // Only the first view is checked. For a layout of this module, a tagged first view
                // gives null and an untagged one throws. An empty array gives null and a null
                // array throws NullPointerException.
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
        // A null or unknown string gives 0;
        // "layout/hidden_company_news_setting_item_hidden_company_list_hidden_company_0" gives
        // that layout's id.
        if (str == null || (num = ObraRelLayoutTags.layoutTags.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The card module's mapper (feature.telvavia.common) is not in the build; the root mapper adds it by name when it is.
        ArrayList arrayList = new ArrayList(6);
        // Each call builds a new list holding a new mapper for each of five other modules.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.resources.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.view.util.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.viewcomponent.messageview.DataBinderMapperImpl());
        return arrayList;
    }
}

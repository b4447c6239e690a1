/*
 * Builds the data-binding object for four share-by-message layouts from a layout resource id and a
 * root view whose tag names the layout. layoutIds turns each layout id into a local number from 1
 * to 4. For that number, getDataBinder checks the tag, maps the tagged views and builds the
 * matching binding class, then marks it fully dirty and attaches it to the root. One layout embeds
 * an included item layout, and that layout's binding is linked back into its parent. getLayoutId
 * maps a tag string back to a layout id, and collectDependencies lists the mappers of four other
 * modules.
 */
package com.welrerio.feature.sharebymessage;

import androidx.databinding.ViewDataBindingAccess;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.StringConcat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.welrerio.R;
import com.welrerio.feature.message.common.MessageInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.message.TelvaViaItemBinding;
import app.binding.message.TelvaViaItemBindingImpl;
import app.binding.message.FlexBoxBindingImpl;
import app.binding.message.MessageInputBindingImpl;
import app.binding.message.SearchBarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to its local case number; an unknown id reads as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    public static final class ShareByMessageLayoutTags {
        /**
         * Maps an exact tag string to its layout id; only getLayoutId reads it.
         */
        public static final HashMap<String, Integer> layoutTags;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(4);
            layoutTags = hashMap;
            LayoutIdMapHelper.putAll(R.layout.activity_person_share_message, hashMap, "layout/activity_person_share_message_0", R.layout.activity_share_by_message, "layout/activity_share_by_message_0");
            LayoutIdMapHelper.putAll(R.layout.fragment_colleague_select, hashMap, "layout/fragment_colleague_select_0", R.layout.item_share_by_message_attached_telvavia, "layout/item_share_by_message_attached_telvavia_0");
        }
    }

    static {
        // The numbers 1 to 4 select the branches of getDataBinder in the same order.
        layoutIds.put(R.layout.activity_person_share_message, 1);
        layoutIds.put(R.layout.activity_share_by_message, 2);
        layoutIds.put(R.layout.fragment_colleague_select, 3);
        layoutIds.put(R.layout.item_share_by_message_attached_telvavia, 4);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = layoutIds.get(i);
        // A layout this module does not own returns null before the view is looked at.
        if (i2 <= 0) {
            return null;
        }
        // Every owned layout needs a tagged root, and each branch below matches that tag against
        // one exact string.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (i2 == 1) {
            if ("layout/activity_person_share_message_0".equals(tag)) {
                // Five slots, with MessageInputBindingImpl.includes passed so the included item
                // layout is mapped. Slot 2 holds that layout's binding, 3 the Toolbar and 4 the
                // input field, while 0 and 1 are LinearLayouts.
                Object[] mapBindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 5, MessageInputBindingImpl.includes, MessageInputBindingImpl.sViewsWithIds);
                MessageInputBindingImpl messageInputBinding = new MessageInputBindingImpl(dataBindingComponent, view, (TelvaViaItemBinding) mapBindings[2],
                        (MessageInputEditText) mapBindings[4], (Toolbar) mapBindings[3]);
                // Setting all bits marks every field dirty, so invalidateAll and the first pass
                // rebind everything.
                messageInputBinding.dirtyFlags = -1L;
                // Link the included layout's binding back to its parent.
                ViewDataBinding telvaViaItem = messageInputBinding.telvaViaItem;
                // The included binding can be null, and only a non-null one is linked.
                if (telvaViaItem != null) {
                    ViewDataBindingAccess.setContainedBinding(messageInputBinding, telvaViaItem);
                }
                ((LinearLayout) mapBindings[0]).setTag(null);
                ((LinearLayout) mapBindings[1]).setTag(null);
                // Both LinearLayouts have their tags cleared above before the binding is attached
                // to the root.
                ViewDataBindingAccess.setRootTag(messageInputBinding, view);
                messageInputBinding.invalidateAll();
                return messageInputBinding;
            }
            throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for activity_person_share_message is invalid. Received: "));
        }
        if (i2 == 2) {
            if ("layout/activity_share_by_message_0".equals(tag)) {
                // Four slots: 0 the root LinearLayout, 1 the Toolbar, 2 the SearchView and 3 a
                // FrameLayout. The constructor takes them in the order 3, 2, 1.
                Object[] mapBindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 4, null, SearchBarBindingImpl.sViewsWithIds);
                SearchBarBindingImpl searchBarBinding = new SearchBarBindingImpl(dataBindingComponent, view, (FrameLayout) mapBindings[3],
                        (SearchView) mapBindings[2], (Toolbar) mapBindings[1]);
                searchBarBinding.dirtyFlags = -1L;
                ((LinearLayout) mapBindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(searchBarBinding, view);
                searchBarBinding.invalidateAll();
                return searchBarBinding;
            }
            throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for activity_share_by_message is invalid. Received: "));
        }
        if (i2 == 3) {
            if ("layout/fragment_colleague_select_0".equals(tag)) {
                // Three slots: 0 the root LinearLayout, 1 a FlexboxLayout and 2 a RecyclerView.
                Object[] mapBindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 3, null, FlexBoxBindingImpl.sViewsWithIds);
                FlexBoxBindingImpl flexBoxBinding = new FlexBoxBindingImpl(dataBindingComponent, view, (FlexboxLayout) mapBindings[1],
                        (RecyclerView) mapBindings[2]);
                flexBoxBinding.dirtyFlags = -1L;
                ((LinearLayout) mapBindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(flexBoxBinding, view);
                flexBoxBinding.invalidateAll();
                return flexBoxBinding;
            }
            throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_colleague_select is invalid. Received: "));
        }
        if (i2 == 4) {
            if ("layout/item_share_by_message_attached_telvavia_0".equals(tag)) {
                // Five slots: 0 is the ConstraintLayout root, which the constructor keeps as
                // rootLayout. Slots 1 to 3 are TextViews and slot 4 is an ImageView.
                Object[] mapBindings = ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 5, null, TelvaViaItemBindingImpl.sViewsWithIds);
                TelvaViaItemBindingImpl telvaViaItemBinding = new TelvaViaItemBindingImpl(dataBindingComponent, view, (ImageView) mapBindings[4], (TextView) mapBindings[1],
                        (TextView) mapBindings[2], (TextView) mapBindings[3], (ConstraintLayout) mapBindings[0]);
                telvaViaItemBinding.dirtyFlags = -1L;
                telvaViaItemBinding.rootLayout.setTag(null);
                // This branch stores the binding directly under the R.id.dataBinding tag key
                // instead of going through setRootTag.
                view.setTag(R.id.dataBinding, telvaViaItemBinding);
                telvaViaItemBinding.invalidateAll();
                return telvaViaItemBinding;
            }
            throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for item_share_by_message_attached_telvavia is invalid. Received: "));
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (viewArr != null) {
            if (viewArr.length != 0) {
                // Only the first view is checked. For an owned layout, a tagged first view gives
                // null and an untagged one throws. An empty array gives null and a null array
                // throws NullPointerException.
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
        // A null or unknown string gives 0; "layout/fragment_colleague_select_0" gives
        // R.layout.fragment_colleague_select.
        if (str == null || (num = ShareByMessageLayoutTags.layoutTags.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list of four new mapper instances.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.feature.message.common.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.resources.DataBinderMapperImpl());
        arrayList.add(new com.welrerio.view.util.DataBinderMapperImpl());
        return arrayList;
    }
}

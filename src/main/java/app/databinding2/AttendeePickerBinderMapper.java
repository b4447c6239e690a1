/*
 * Picks the binding for either attendee picker layout by checking the layout id together with the
 * root view's tag, and maps each tag back to its layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ixrarix.databinding.RecyclerViewBindingImpl;

import com.welrerio.R;

/**
 * The binders of the contact form's attendee pickers: layout/fragment_biz_card_selection (a page of the
 * card picker) and layout/contact_detail_item_colleague_select (a row of the colleague picker), as the
 * contact detail module's mapper (which stays out of the build) binds them.
 */
public final class AttendeePickerBinderMapper extends DataBinderMapper {
    /**
     * The root tags carry the "_0" suffix that data binding layouts give their root view.
     */
    private static final String CARD_PAGE_TAG = "layout/fragment_biz_card_selection_0";
    private static final String COLLEAGUE_ROW_TAG = "layout/contact_detail_item_colleague_select_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // If the layout id matches but the root tag does not, the check falls through and the
        // method ends with null rather than throwing.
        if (layoutId == R.layout.fragment_biz_card_selection && CARD_PAGE_TAG.equals(view.getTag())) {
            return new RecyclerViewBindingImpl(component, view, (RecyclerView) view.findViewById(R.id.recyclerView));
        }
        if (layoutId == R.layout.contact_detail_item_colleague_select && COLLEAGUE_ROW_TAG.equals(view.getTag())) {
            return new UserItemBinding(component, view, (CheckBox) view.findViewById(R.id.checkbox),
                    (TextView) view.findViewById(R.id.userNameText), (ImageView) view.findViewById(R.id.userIcon),
                    (TextView) view.findViewById(R.id.departmentNameText));
        }
        return null;
    }

    /**
     * Neither layout is bound from several root views, so this always answers null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root tag to its layout id, and answers 0 for any other tag, including null.
     */
    @Override
    public int getLayoutId(String tag) {
        if (CARD_PAGE_TAG.equals(tag)) {
            return R.layout.fragment_biz_card_selection;
        }
        return COLLEAGUE_ROW_TAG.equals(tag) ? R.layout.contact_detail_item_colleague_select : 0;
    }

    /**
     * No bindable variable ids are known here, so every id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

/*
 * Maps a layout id plus a root view's tag to one of four row bindings, and a tag back to its
 * layout id. LAYOUTS and TAGS are parallel arrays: entry i of one pairs with entry i of the other.
 * That same index picks the binding class in getDataBinder's switch. Lookups from several root
 * views, and BR id names, are not handled: those methods return null.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.contact.CompanyCardBinding;
import app.binding.contact.ContactRowBinding;
import app.binding.contact.CountBinding;
import app.binding.contact.TelvaViaBinding;

import com.welrerio.R;

/**
 * The binders of the attendee picker's rows (a selectable card, a viewed company, a picked card, the sub-header),
 * with the bindings that the attendee module's mapper (which stays out of the build) pairs them with.
 */
public final class ObvaTecBinderMapper extends DataBinderMapper {
    /**
     * The order must match TAGS and the switch cases. Inserting a layout shifts every later index
     * and hands rows the wrong binding class.
     */
    private static final int[] LAYOUTS = {
            R.layout.external_attendee_item_external_attendee_selectable_biz_card,
            R.layout.external_attendee_item_external_attendee_selection_company_item,
            R.layout.external_attendee_item_selected_biz_card,
            R.layout.external_attendee_item_sub_header_databinding,
    };
    /**
     * Each tag is the layout's resource name with a "layout/" prefix and a "_0" suffix, in the
     * same order as LAYOUTS.
     */
    private static final String[] TAGS = {
            "layout/external_attendee_item_external_attendee_selectable_biz_card_0",
            "layout/external_attendee_item_external_attendee_selection_company_item_0",
            "layout/external_attendee_item_selected_biz_card_0",
            "layout/external_attendee_item_sub_header_databinding_0",
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            // Both the layout id and the root tag must match, so a view inflated from one of these
            // layouts but carrying another tag falls through.
            if (LAYOUTS[i] != layoutId || !TAGS[i].equals(view.getTag())) continue;
            // Example: the selected biz card layout with tag
            // "layout/external_attendee_item_selected_biz_card_0" gives i = 2, so TelvaViaBinding.
            // The default branch only ever sees i = 3.
            switch (i) {
                case 0: return new ContactRowBinding(component, view);
                case 1: return new CompanyCardBinding(component, view);
                case 2: return new TelvaViaBinding(component, view);
                default: return new CountBinding(component, view);
            }
        }
        // Null means there is no binding here for this layout and tag.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so the array form always yields null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) return LAYOUTS[i];
        }
        // 0 stands for an unknown tag. A null tag also gives 0, since equals(null) is false.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are named here.
        return null;
    }
}

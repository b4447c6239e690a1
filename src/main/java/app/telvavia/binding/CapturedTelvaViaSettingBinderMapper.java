/*
 * Maps the five captured card settings layouts to their bindings for the data binding framework.
 * getDataBinder looks up the layout's expected root tag through tagOf, checks it against the
 * view's tag, and builds the binding for that layout. getLayoutId runs the reverse lookup over
 * LAYOUTS. Both lookups share tagOf, so a new layout needs an entry in tagOf, in LAYOUTS and in
 * getDataBinder.
 */
package app.telvavia.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

/**
 * The binders of the captured cards' settings layouts (header, its settings, a card's row and its two
 * language includes), of the capture module whose mapper is not in the build; the root mapper takes this one.
 * A row bound without a component (a RecyclerView holder's DataBindingUtil.bind) gets an empty one, which it
 * hands on to its includes: the multiple-select include's binding takes a non-null component.
 */
public final class CapturedTelvaViaSettingBinderMapper extends DataBinderMapper {
    /**
     * A component with no adapters, used in place of a null component.
     */
    private static final DataBindingComponent NO_ADAPTERS = new DataBindingComponent() {
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String tag = tagOf(layoutId);
        // A layout id outside the five answers null, so no binding is built for it here.
        if (tag == null) {
            return null;
        }
        // The view's tag must be the layout's path with the _0 suffix. For example, a view from
        // item_captured_biz_card_info_setting carries
        // "layout/item_captured_biz_card_info_setting_0". Any other tag throws rather than binding
        // the wrong views.
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
        // Every binding built below gets a non-null component.
        DataBindingComponent bindingComponent = component != null ? component : NO_ADAPTERS;
        if (layoutId == R.layout.item_captured_biz_card_setting_header) {
            return new TelvaViaSettingItemBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.item_captured_biz_card_info_setting) {
            return new CapturedTelvaViaInfoSettingBinding(bindingComponent, view);
        } else if (layoutId == R.layout.item_captured_telvavia_setting_telvavia) {
            return new CapturedTelvaViaSettingRowBinding(bindingComponent, view);
        } else if (layoutId == R.layout.item_captured_telvavia_languages_single_select) {
            return new LanguageSettingBindingImpl(bindingComponent, view);
        }
        // Reached only for the multiple-select layout: tagOf is non-null for exactly five layouts,
        // and the other four return above.
        return new CapturedTelvaViaLanguageMultipleSelectBinding(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are not handled, and every such request gets null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A linear scan over the five layouts. An unknown tag falls through to 0, which is not a
        // valid resource id.
        for (int layoutId : LAYOUTS) {
            if (tagOf(layoutId).equals(tag)) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This mapper names no BR ids.
        return null;
    }

    private static final int[] LAYOUTS = {
            R.layout.item_captured_biz_card_setting_header,
            R.layout.item_captured_biz_card_info_setting,
            R.layout.item_captured_telvavia_setting_telvavia,
            R.layout.item_captured_telvavia_languages_single_select,
            R.layout.item_captured_telvavia_languages_multiple_select,
    };

    private static String tagOf(int layoutId) {
        if (layoutId == R.layout.item_captured_biz_card_setting_header) {
            return "layout/item_captured_biz_card_setting_header_0";
        } else if (layoutId == R.layout.item_captured_biz_card_info_setting) {
            return "layout/item_captured_biz_card_info_setting_0";
        } else if (layoutId == R.layout.item_captured_telvavia_setting_telvavia) {
            return "layout/item_captured_telvavia_setting_telvavia_0";
        } else if (layoutId == R.layout.item_captured_telvavia_languages_single_select) {
            return "layout/item_captured_telvavia_languages_single_select_0";
        } else if (layoutId == R.layout.item_captured_telvavia_languages_multiple_select) {
            return "layout/item_captured_telvavia_languages_multiple_select_0";
        }
        return null;
    }
}

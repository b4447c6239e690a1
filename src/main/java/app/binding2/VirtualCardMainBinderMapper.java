/*
 * Maps layout ids and layout tags to binding classes for the virtual card screens. LAYOUTS and
 * NAMES are parallel arrays: the layout at index i has the name at index i, and a view's expected
 * tag is "layout/" + that name + "_0". getDataBinder finds the index of the layout id, checks the
 * view's tag against that name and picks the binding class by the same index. getLayoutId goes
 * from a tag back to the layout id.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

/**
 * The binder of the virtual card main screen's layouts (its activity, start page, tabs, own card page, exchange
 * history page with its month headers, received-card and sent-card rows, URL sharing settings, QR code, and the
 * registration confirmation with its department-title block, the icon tutorial with its card image's loading shimmer, and
 * the icon crop screen), as the virtual card module's mapper (com.welrerio.feature.virtualcard.DataBinderMapperImpl) binds
 * them. That mapper binds some forty layouts, among them bindings of another version and in no file, and stays out
 * of the build; the root mapper takes this one in its place.
 */
public final class VirtualCardMainBinderMapper extends DataBinderMapper {
    /**
     * Order matters here. indexOf returns the position in this array, and both the switch in
     * getDataBinder and the NAMES array rely on that same position. A layout that is added or
     * moved must move in all three places.
     */
    private static final int[] LAYOUTS = {
        R.layout.virtual_card_activity_main,
        R.layout.virtual_card_fragment_initial_loading,
        R.layout.virtual_card_fragment_main,
        R.layout.virtual_card_view_balloon,
        R.layout.virtual_card_fragment_send_my_virtual_card,
        R.layout.virtual_card_fragment_my_virtual_card,
        R.layout.virtual_card_virtual_card_detail_container,
        R.layout.virtual_card_fragment_virtual_card_exchange_history,
        R.layout.virtual_card_fragment_url_sharing_security_setting,
        R.layout.virtual_card_exchange_history_item_header,
        R.layout.virtual_card_fragment_qr_code,
        R.layout.virtual_card_item_outgoing_exhange_history,
        R.layout.virtual_card_fragment_registration_confirm,
        R.layout.virtual_card_view_registration_confirm_department_title,
        R.layout.virtual_card_activity_icon_request_setting_tutorial,
        R.layout.virtual_card_activity_icon_setting_crop,
        R.layout.view_biz_card_image_loading_shimmer,
    };

    /**
     * This must keep the same length and order as LAYOUTS, because getLayoutId reads LAYOUTS with
     * the index it finds here.
     */
    private static final String[] NAMES = {
        "virtual_card_activity_main",
        "virtual_card_fragment_initial_loading",
        "virtual_card_fragment_main",
        "virtual_card_view_balloon",
        "virtual_card_fragment_send_my_virtual_card",
        "virtual_card_fragment_my_virtual_card",
        "virtual_card_virtual_card_detail_container",
        "virtual_card_fragment_virtual_card_exchange_history",
        "virtual_card_fragment_url_sharing_security_setting",
        "virtual_card_exchange_history_item_header",
        "virtual_card_fragment_qr_code",
        "virtual_card_item_outgoing_exhange_history",
        "virtual_card_fragment_registration_confirm",
        "virtual_card_view_registration_confirm_department_title",
        "virtual_card_activity_icon_request_setting_tutorial",
        "virtual_card_activity_icon_setting_crop",
        "view_biz_card_image_loading_shimmer",
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.virtual_card_item_incoming_exchange_history) {
            // A layout without bound variables: its root carries no binding tag.
            return new VirtualCardIncomingExchangeHistoryRowBinding(component, view);
        }
        // For example, virtual_card_fragment_qr_code gives index 10, which its tag must match and
        // which selects the QR code binding.
        int index = indexOf(layoutId);
        if (index < 0) {
            // A layout id this mapper does not know yields null, not an exception.
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            // A view whose layout is listed in LAYOUTS must carry its layout tag. Within this
            // method, only the incoming-history row above is bound without one.
            throw new RuntimeException("view must have a tag");
        }
        // A tag naming another layout is rejected here, before any binding constructor reads the
        // view.
        if (!("layout/" + NAMES[index] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + NAMES[index] + " is invalid. Received: " + tag);
        }
        switch (index) {
            case 0: return new VirtualCardActivityMainBinding(component, view);
            case 1: return new ViewerBinding(component, view);
            case 2: return new VirtualCardFragmentMainBinding(component, view);
            case 3: return new VirtualCardViewBalloonBinding(view, component);
            case 4: return new VirtualCardFragmentZenveTroBinding(component, view);
            case 5: return new VirtualCardFragmentMyVirtualCardBinding(component, view);
            case 6: return new VirtualCardVirtualCardDetailContainerBinding(component, view);
            case 7: return new VirtualCardFragmentVirtualCardExchangeHistoryBinding(component, view);
            case 8: return new NotificationSettingsBinding(component, view);
            case 10: return new VirtualCardFragmentQrCodeBinding(component, view);
            case 11: return new VirtualCardItemOutgoingExchangeHistoryBinding(component, view);
            case 12: return new RegistrationConfirmBinding(component, view);
            case 13: return new RegistrationConfirmDepartmentTitleBinding(component, view);
            case 14: return new VirtualCardActivityIconRequestSettingTutorialBinding(component, view);
            case 15: return new VirtualCardActivityIconSettingCropBinding(component, view);
            case 16: return new shimmer.ViewTelvaViaImageLoadingShimmerBinding(component, view);
            // Index 9, the exchange history month header, is the only index without its own case,
            // so it reaches this default.
            default: return new VirtualCardExchangeHistoryItemHeaderBinding(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped by this class, so the call yields null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is a linear scan over the 17 names. An unknown tag, null included, returns 0, and
        // so does the incoming-history row, whose layout is not in NAMES.
        for (int i = 0; i < NAMES.length; i++) {
            if (("layout/" + NAMES[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are named here, so the call always yields null.
        return null;
    }

    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) {
                return i;
            }
        }
        // -1 tells getDataBinder that the id is not handled.
        return -1;
    }
}

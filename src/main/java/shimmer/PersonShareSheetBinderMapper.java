/*
 * Maps three layout ids to their binding classes. It checks the root view's tag against the
 * expected tag before binding. A known layout with a wrong tag throws, and an unknown layout gives
 * null. getLayoutId does the reverse lookup, from tag to layout id.
 */
package shimmer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

/**
 * The binders of the person share sheet's layouts (person_share_bottom_sheet_fragment and its two
 * included lists), as the share module's mapper (com.welrerio.feature.beldatra.DataBinderMapperImpl)
 * binds them; that mapper stays out of the build (it binds the image preview's other version), so the
 * root mapper takes this one for the sheet.
 */
public final class PersonShareSheetBinderMapper extends DataBinderMapper {
    /**
     * Root-view tags expected for each layout; both getDataBinder overloads and getLayoutId
     * compare against them.
     */
    private static final String SHEET = "layout/person_share_bottom_sheet_fragment_0";
    private static final String NORMAL = "layout/view_person_share_list_mode_normal_0";
    private static final String LIMITED = "layout/view_person_share_list_mode_limited_by_admin_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The sheet binds from a single root view, and only when its tag matches.
        if (layoutId == R.layout.person_share_bottom_sheet_fragment && SHEET.equals(view.getTag())) {
            return new BeldaTraListBindingImpl(component, view);
        }
        // A sheet with a wrong tag throws; any other id is retried through the array overload as a
        // one-element array.
        return layoutId == R.layout.person_share_bottom_sheet_fragment
                ? fail("person_share_bottom_sheet_fragment", view) : getDataBinder(component, new View[] {view}, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array gives null instead of failing on views[0].
        if (views.length == 0) {
            return null;
        }
        // The list layouts are judged by the first view's tag; a mismatch throws instead of
        // binding.
        if (layoutId == R.layout.view_person_share_list_mode_normal) {
            return NORMAL.equals(views[0].getTag())
                    ? new ShareItemBindingImpl(component, views) : fail("view_person_share_list_mode_normal", views[0]);
        }
        if (layoutId == R.layout.view_person_share_list_mode_limited_by_admin) {
            return LIMITED.equals(views[0].getTag())
                    ? new ShareSelectionBindingImpl(component, views) : fail("view_person_share_list_mode_limited_by_admin", views[0]);
        }
        // Layout ids this mapper does not know give null.
        return null;
    }

    /**
     * Typed as returning a binding so it fits the conditional expressions above, but it only ever
     * throws.
     */
    private static ViewDataBinding fail(String layout, View view) {
        throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + view.getTag());
    }

    @Override
    public int getLayoutId(String tag) {
        if (SHEET.equals(tag)) {
            return R.layout.person_share_bottom_sheet_fragment;
        }
        if (NORMAL.equals(tag)) {
            return R.layout.view_person_share_list_mode_normal;
        }
        // An unknown tag gives 0, which is no valid resource id.
        return LIMITED.equals(tag) ? R.layout.view_person_share_list_mode_limited_by_admin : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This mapper knows no variable names, so every id gives null.
        return null;
    }
}

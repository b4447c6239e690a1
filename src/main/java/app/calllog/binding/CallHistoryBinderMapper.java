/*
 * Maps the call history layouts to their data bindings. getDataBinder checks the root's tag
 * against the name kept in LAYOUT_NAMES, collects the views with ViewDataBindingAccess.mapBindings
 * and builds the matching binding class. getLayoutId turns such a tag back into a layout id. The
 * View[] overload and convertBrIdToString give nothing.
 */
package app.calllog.binding;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

import com.welrerio.R;

/**
 * The binder of the call history screen's layouts (the screen and its rows). The call history module's mapper
 * (com.welrerio.feature.callhistory.DataBinderMapperImpl) names these bindings under a package in no file and binds
 * a colleague row in no file; the root mapper takes this one in its place, with the colleague row's binding.
 */
public final class CallHistoryBinderMapper extends DataBinderMapper {
    /** Each layout's name, keyed by its id; its inflated root is tagged "layout/<name>_0". */
    private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();

    static {
        // A layout must be listed here for both lookups. A listed id with no branch of its own in
        // getDataBinder falls through to the space-for-FAB binding.
        LAYOUT_NAMES.put(R.layout.call_history_activity_call_history, "call_history_activity_call_history");
        LAYOUT_NAMES.put(R.layout.call_history_item_simple, "call_history_item_simple");
        LAYOUT_NAMES.put(R.layout.call_history_item_withheld, "call_history_item_withheld");
        LAYOUT_NAMES.put(R.layout.call_history_item_person, "call_history_item_person");
        LAYOUT_NAMES.put(R.layout.call_history_item_colleague, "call_history_item_colleague");
        LAYOUT_NAMES.put(R.layout.call_history_item_space_for_fab, "call_history_item_space_for_fab");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = LAYOUT_NAMES.get(layoutId);
        // A layout id that is not in the map returns null, which tells the data binding runtime
        // that this mapper does not know the layout.
        if (name == null) {
            return null;
        }
        // For example, the simple row's root must be tagged "layout/call_history_item_simple_0".
        // Any other tag, including none, throws.
        if (!("layout/" + name + "_0").equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + view.getTag());
        }
        // The screen layout returns at once and skips the mapBindings step, the tag reset and
        // invalidateAll below.
        if (layoutId == R.layout.call_history_activity_call_history) {
            return new CallHistoryActivityBinding(component, view);
        }
        ViewDataBinding binding;
        Object[] views;
        if (layoutId == R.layout.call_history_item_simple) {
            // mapBindings fills an array whose size is the count passed here. Each index read
            // below must be that view's slot for this layout, or the cast or the binding's view is
            // wrong.
            views = ViewDataBindingAccess.mapBindings(component, view, 11, null, CallHistoryItemSimpleBinding.VIEW_IDS);
            binding = new CallHistoryItemSimpleBinding(component, view, (ImageView) views[2], (ImageView) views[6],
                    (TextView) views[3], (View) views[1], (TextView) views[5]);
        } else if (layoutId == R.layout.call_history_item_withheld) {
            // The withheld row reads its ids from viewIdMap, while the other rows read theirs from
            // VIEW_IDS.
            views = ViewDataBindingAccess.mapBindings(component, view, 10, null, CallHistoryItemWithheldBinding.viewIdMap);
            binding = new CallHistoryItemWithheldBinding(component, view, (ImageView) views[2], (TextView) views[5],
                    (View) views[1], (TextView) views[3]);
        } else if (layoutId == R.layout.call_history_item_person) {
            views = ViewDataBindingAccess.mapBindings(component, view, 15, null, CallHistoryItemPersonBinding.VIEW_IDS);
            binding = new CallHistoryItemPersonBinding(component, view, (ImageView) views[2], (ImageView) views[10],
                    (TextView) views[3], (TextView) views[5], (View) views[1], (TextView) views[8], (TextView) views[9],
                    (TextView) views[6], (TextView) views[7]);
        } else if (layoutId == R.layout.call_history_item_colleague) {
            views = ViewDataBindingAccess.mapBindings(component, view, 7, null, CallHistoryItemColleagueBinding.VIEW_IDS);
            binding = new CallHistoryItemColleagueBinding(component, view, (View) views[1], (ImageView) views[2],
                    (TextView) views[4], (TextView) views[5], (TextView) views[3], (ImageView) views[6]);
        } else {
            // The space-for-FAB row gets no mapped views.
            binding = new CallHistoryItemSpaceForFabBinding(component, view, 0);
        }
        // The layout's tag only picked the binding; the root then holds the binding itself.
        view.setTag(null);
        // Links the root back to this binding so that a later lookup of the view's binding finds
        // it. invalidateAll then makes the next bind write every variable.
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are not mapped by this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Scans the six names in order. A tag that matches none of them gives 0, which is not a
        // layout id.
        for (int i = 0; i < LAYOUT_NAMES.size(); i++) {
            if (("layout/" + LAYOUT_NAMES.valueAt(i) + "_0").equals(tag)) {
                return LAYOUT_NAMES.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This mapper names no binding variables.
        return null;
    }
}

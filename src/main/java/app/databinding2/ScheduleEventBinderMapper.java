/*
 * Binds one event row by first matching both its layout id and its root tag. It then looks up the
 * row's tagged child views and passes them to CapturedBizCardInsertAdapter. getLayoutId maps that
 * same tag back to the layout. The multi-view form and the BR lookup return null.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.CapturedBizCardInsertAdapter;

import com.welrerio.R;

/**
 * The binder of the event picker's row, layout/contact_detail_item_schedule_event, as the contact detail module's
 * mapper (which stays out of the build) binds it: the views tagged binding_1 to binding_4.
 */
public final class ScheduleEventBinderMapper extends DataBinderMapper {
    private static final String TAG = "layout/contact_detail_item_schedule_event_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A view from this layout whose tag differs, or any other layout, gets no binding here.
        if (layoutId != R.layout.contact_detail_item_schedule_event || !TAG.equals(view.getTag())) {
            return null;
        }
        // The cast assumes the row's root is a ViewGroup; any other root throws
        // ClassCastException.
        ViewGroup row = (ViewGroup) view;
        // binding_1 is searched from the whole row, while binding_2 and binding_3 are searched
        // only inside it. If binding_1 is absent, container is null and the lookups below throw
        // NullPointerException.
        ConstraintLayout container = (ConstraintLayout) row.findViewWithTag("binding_1");
        // binding_4 comes from the whole row as a plain View. binding_3 is passed before
        // binding_2, so the constructor's argument order and the tag numbers differ.
        return new CapturedBizCardInsertAdapter(component, view, row.findViewWithTag("binding_4"), container,
                (TextView) container.findViewWithTag("binding_3"), (TextView) container.findViewWithTag("binding_2"));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 for any other tag, including null.
        return TAG.equals(tag) ? R.layout.contact_detail_item_schedule_event : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

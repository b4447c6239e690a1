/*
 * Maps the contact list screen's layout id to its binding, and any other layout id gives null. A
 * root view whose tag is not TAG is rejected with an IllegalArgumentException. The binding is
 * built from the root's fab, RecyclerView and toolbar, found by id. getLayoutId turns the tag back
 * into the layout id and gives 0 for any other tag.
 */
package app.person.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrerio.R;

/**
 * The binder of layout/person_detail_activity_contact_list (the contacts with a person), as the person
 * detail module's mapper (com.welrerio.feature.persondetail.DataBinderMapperImpl, which stays out of the
 * build) binds it.
 */
public final class PersonContactListBinderMapper extends DataBinderMapper {
    private static final String TAG = "layout/person_detail_activity_contact_list_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.person_detail_activity_contact_list) {
            return null;
        }
        // The tag check runs after the layout match, so a wrong layout id returns null rather than
        // throwing.
        if (!TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for person_detail_activity_contact_list is invalid. Received: " + view.getTag());
        }
        return new FabRecyclerToolbarBindingImpl(component, view, (FloatingActionButton) view.findViewById(R.id.fab),
                (RecyclerView) view.findViewById(R.id.recyclerView), (Toolbar) view.findViewById(R.id.toolbar));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 tells the caller that this mapper has no layout for the tag.
        return TAG.equals(tag) ? R.layout.person_detail_activity_contact_list : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}

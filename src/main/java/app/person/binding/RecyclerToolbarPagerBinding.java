/*
 * Base binding for the related-user list layout that holds its RecyclerView and Toolbar and can
 * inflate itself.
 */
package app.person.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

public abstract class RecyclerToolbarPagerBinding extends ViewDataBinding {
    public static final int recyclerFlag = 0;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public RecyclerToolbarPagerBinding(final DataBindingComponent bindingComponent, final View root, final RecyclerView recyclerView, final Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static RecyclerToolbarPagerBinding inflate(LayoutInflater inflater) {
        // Inflates person_detail_activity_related_user_list with no parent and without attaching,
        // so the caller must add the root view; the layout must generate a binding of this type or
        // the cast fails.
        return ViewDataBinding.inflateInternal(inflater, R.layout.person_detail_activity_related_user_list, null, false, null);
    }
}

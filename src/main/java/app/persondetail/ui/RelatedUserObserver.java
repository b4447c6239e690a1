/*
 * Lifecycle observer that fills a list section from a collection of related users. On a non-empty
 * update it attaches the controller's adapter to the section's RecyclerView and hands the
 * controller at most the first three entries. It shows a footer only when more entries remain.
 */
package app.persondetail.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.legacy.presentation.persondetail.RelatedUserEpoxyController;

import java.util.Collection;

import app.persondetail.databinding.ListSectionBinding;
import kotlin.collections.CollectionsKt;

public final class RelatedUserObserver implements Observer {
    public final ViewDataBinding binding;
    public final RelatedUserEpoxyController controller;

    public RelatedUserObserver(final ViewDataBinding binding, final RelatedUserEpoxyController controller) {
        this.binding = binding;
        this.controller = controller;
    }

    @Override
    public final void onChanged(final Object o) {
        final Collection collection = (Collection)o;
        // A null or empty update does nothing, so the adapter, data and footer stay as the
        // previous update left them.
        if (collection != null && !collection.isEmpty()) {
            final ListSectionBinding listSectionBinding = (ListSectionBinding)this.binding;
            final RecyclerView recyclerView = listSectionBinding.recyclerView;
            recyclerView.setAdapter(this.controller.getAdapter());
            final RecyclerView recyclerView2 = listSectionBinding.recyclerView;
            recyclerView2.setNestedScrollingEnabled(false);
            this.controller.setData(CollectionsKt.take((Iterable)o, 3));
            final View footer = listSectionBinding.footer;
            // The footer is only shown when there are more than three entries.
            byte b;
            if (collection.size() > 3) {
                // 0 is View.VISIBLE and 8 is View.GONE. With five entries, three are shown and the
                // footer is visible; with three entries, the footer is gone.
                b = (byte)0;
            }
            else {
                b = (byte)8;
            }
            footer.setVisibility(b);
        }
    }
}

/*
 * Watches a memo list and, when it has entries, shows them through the MemoEpoxyController inside
 * the binding's RecyclerView. The binding must really be a ListItemBinding, because onChanged
 * casts it.
 */
package app.persondetail.ui;

import com.welrerio.legacy.presentation.persondetail.MemoEpoxyController;

import java.util.Collection;
import java.util.List;

import app.persondetail.databinding.ListItemBinding;

public final class MemoListObserver implements androidx.lifecycle.Observer<List<?>> {
    public final androidx.databinding.ViewDataBinding binding;
    public final MemoEpoxyController controller;

    public MemoListObserver(androidx.databinding.ViewDataBinding viewDataBinding, MemoEpoxyController memoEpoxyController) {
        this.binding = viewDataBinding;
        this.controller = memoEpoxyController;
    }

    @Override
    public final void onChanged(List<?> memoList) {
        List memos = memoList;
        androidx.databinding.ViewDataBinding viewDataBinding = this.binding;
        Collection collection = (Collection) memos;
        // A null or empty list returns without touching anything, so the adapter is not attached
        // and whatever was shown before stays on screen.
        if (collection != null && !collection.isEmpty()) {
            ListItemBinding personDetailBaseBinding = (ListItemBinding) viewDataBinding;
            // The controller's adapter is set again on every non-empty update, not once at
            // construction.
            personDetailBaseBinding.recyclerView.setAdapter(this.controller.getAdapter());
            // Turning nested scrolling off keeps this inner list from taking scroll gestures from
            // its scrolling parent.
            personDetailBaseBinding.recyclerView.setNestedScrollingEnabled(false);
            // Only the first three memos are shown here
            this.controller.setData(kotlin.collections.CollectionsKt.take((Iterable) memos, 3));
        }
    }
}

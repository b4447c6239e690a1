/*
 * Global layout listener: after each layout pass it checks the parent of the bound image view and,
 * if that parent is a RecyclerView, hands it to RecyclerViewHelper.update.
 */
package app.persondetail.ui;

import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.persondetail.databinding.ImageBinding;

public final class RecyclerViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewDataBinding binding;

    public RecyclerViewLayoutListener(ViewDataBinding viewDataBinding) {
        this.binding = viewDataBinding;
    }

    @Override
    public final void onGlobalLayout() {
        // The stored binding must be an ImageBinding, or this cast throws.
        ViewParent parent = ((ImageBinding) this.binding).imageView.getParent();
        if (parent instanceof RecyclerView) {
            RecyclerViewHelper.update((RecyclerView) parent);
        }
    }
}

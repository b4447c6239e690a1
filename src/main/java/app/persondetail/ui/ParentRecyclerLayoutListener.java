package app.persondetail.ui;

import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.persondetail.databinding.BaseItemBinding;

public final class ParentRecyclerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final androidx.databinding.ViewDataBinding binding;

    public ParentRecyclerLayoutListener(androidx.databinding.ViewDataBinding viewDataBinding) {
        this.binding = viewDataBinding;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs on every global layout pass. It acts only when the binding's root view has a
        // RecyclerView as its direct parent.
        ViewParent parent = ((BaseItemBinding) this.binding).getRoot().getParent();
        if (parent instanceof RecyclerView) {
            RecyclerViewHelper.onChildLayout((RecyclerView) parent);
        }
    }
}

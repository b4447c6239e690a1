package app.binding.company;

import android.view.View;
import android.widget.FrameLayout;

import app.search.state.LiveDataHolder;

public abstract class FrameLayoutPairBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout emptyLayout;
    public final FrameLayout recentLayout;

    public LiveDataHolder viewedItem;

    public FrameLayoutPairBinding(androidx.databinding.DataBindingComponent component, View root,
        FrameLayout emptyLayout,
        FrameLayout recentLayout) {
        // The subclass V switches on local field id 0 only, matching this value.
        super(component, root, 1);
        this.emptyLayout = emptyLayout;
        this.recentLayout = recentLayout;
    }

    /**
     * In FrameLayoutPairBindingImpl this raises 0x2, so the next pass re-reads viewedItem.state.
     */
    public abstract void setViewedItem (LiveDataHolder viewedItem);

    public static final int DEFAULT_ID = 0;
}

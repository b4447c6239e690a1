/*
 * Binding for a feed error item that contains an included layout and keeps its own dirty flags in
 * step with that child binding. invalidateAll and executeBindings pass down to the child, and
 * hasPendingBindings asks the child as well. A whole-object change reported for the child in local
 * slot 0 sets bit 0x1 here.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.welrerio.R;

public final class HomeFeedErrorItemBinding extends ButtonHolderBinding {

    /**
     * Sized for 6 view indices: the view at index 0 holds the include, index 1 is the included
     * layout, and indices 2 to 5 come from sViewIds.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewIds;
    /**
     * Bit 0x2 comes from invalidateAll and bit 0x1 from a change to the included binding;
     * executeBindings clears both.
     */
    public long mDirtyFlags;

    static {
        // @formatter:off
        String[] includedHomeItemHomeFeedFirstItemUpper = new String[]{"main_home_item_home_feed_first_item_upper"};
        includedLayouts.setIncludes(
                0,
                includedHomeItemHomeFeedFirstItemUpper,
                new int[]{
                        1
                },
                new int[]{
                        R.layout.main_home_item_home_feed_first_item_upper
                }
        );
        // @formatter:on
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.background, 2);
        sViewIds.put(R.id.icon, 3);
        sViewIds.put(R.id.title, 4);
        sViewIds.put(R.id.retryButton, 5);
    }

    public HomeFeedErrorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button actionButton, HomeFeedErrorIncludeBinding includedBinding) {
        super(bindingComponent, root, actionButton, includedBinding);
    }

    /**
     * Sets only bit 0x2, dropping any pending 0x1, and calls the included binding's invalidateAll() before
     * requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are checked under the lock; the included binding's hasPendingBindings() is called after the lock is
     * released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included binding, the only local field declared through the superclass
        // constructor.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedBinding((HomeFeedErrorIncludeBinding) object, fieldId);
        }
        return false;
    }

    // Only a change of the whole included layout (field id 0) marks this binding dirty.
    private boolean onChangeIncludedBinding(HomeFeedErrorIncludeBinding includedBinding,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Example: after invalidateAll the flags are 0x2; this OR makes them 0x3, and
                // executeBindings then resets them to 0.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs after this binding's flags are cleared, so a single executePendingBindings on the
        // parent also binds the included layout.
        includedBinding.executePendingBindings();
    }
}

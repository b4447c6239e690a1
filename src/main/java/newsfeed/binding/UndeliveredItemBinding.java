/*
 * Concrete binding for an undelivered row that embeds an included layout, whose binding sits in
 * the field named viewModel. Pending work covers both this binding's dirtyFlags and the include:
 * invalidation, execution and the pending check are each passed on to the include after the local
 * flag is handled. Changes reported by the include arrive through onFieldChange as local field 0
 * and set bit 1.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.welrerio.R;

public final class UndeliveredItemBinding extends ButtonItemBinding{
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        // Seven slots: the root at 0, the include at 1, and the five ids at 2 to 6.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includes = includedLayouts;
        // Index 0 is the view that contains the include; the included layout's binding goes to
        // index 1.
        includedLayouts.setIncludes(0, new String[]{"main_home_item_home_feed_first_item_upper"}, new int[]{1}, new int[]{R.layout.main_home_item_home_feed_first_item_upper});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.background, 2);
        sparseIntArray.put(R.id.icon, 3);
        sparseIntArray.put(R.id.title, 4);
        sparseIntArray.put(R.id.description, 5);
        sparseIntArray.put(R.id.registerTelvaViaButton, 6);
    }

    public UndeliveredItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button button, HomeFeedErrorIncludeBinding viewModel) {
        super(bindingComponent, root, button, viewModel);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is kept apart from bit 1, which an include change sets. Assigning rather
            // than OR-ing drops a pending bit 1, but hasPendingBindings() still reports dirty.
            this.dirtyFlags = 2L;
        }
        // Invalidating the include as well lets a full rebind reach the included layout, not only
        // this one.
        this.viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the include, the single field ButtonItemBinding reserved; any other id
        // is ignored.
        if (i != 0) {
            return false;
        }
        return onChangeErrorInclude((HomeFeedErrorIncludeBinding) obj, i2);
    }

    private boolean onChangeErrorInclude(HomeFeedErrorIncludeBinding homeFeedErrorIncludeBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Called after the local flag is cleared, so the include's bindings run in the same pass
        // as this one.
        this.viewModel.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so a pending include alone still makes the row
        // report work.
        return this.viewModel.hasPendingBindings();
    }
}

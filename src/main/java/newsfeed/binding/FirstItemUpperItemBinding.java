/*
 * HomeFeedErrorIncludeBinding with no view fields of its own. It keeps one dirty bit that
 * invalidateAll sets to 0x1 and executeBindings clears, so hasPendingBindings is true only between
 * those two calls.
 */
package newsfeed.binding;

import android.view.View;

public final class FirstItemUpperItemBinding extends HomeFeedErrorIncludeBinding {
    public long mDirtyFlags;

    /**
     * localFieldCount is passed through unchanged; onFieldChange ignores every slot, whatever the
     * count.
     */
    public FirstItemUpperItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

package newsfeed.binding;

import android.view.View;

/**
 * Declares no sViewIds map, unlike the other concrete bindings here.
 */
public final class FirstItemUpperItemBinding extends HomeFeedErrorIncludeBinding {
    public long mDirtyFlags;

    /**
     * Passes the caller's localFieldCount through unchanged.
     */
    public FirstItemUpperItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Flags become exactly 1 before Z() runs.
     */
    @Override
    public final void E() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        Z();
    }

    @Override
    public final boolean z() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m0(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void t() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

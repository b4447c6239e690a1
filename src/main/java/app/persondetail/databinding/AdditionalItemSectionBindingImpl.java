/*
 * Wires the additional items section's shimmer, content and retry block into the shared loading
 * binding base. Its only own work is keeping the nested error block in step with this binding:
 * lifecycle owner, invalidation, pending state and rebinding are all forwarded to it. It accepts
 * no variables and sets no views itself.
 */
package app.persondetail.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.welrerio.R;

/**
 * The additional items section of the person info page (layout item_person_detail_additional_item_section): its
 * shimmer, its content and its retry block, which the section's model shows by the view model's loading state.
 */
public final class AdditionalItemSectionBindingImpl extends PersonDetailLoadingBinding {
    /**
     * Any non-zero value means a rebind is pending. It starts as all bits set and is reset to 1 by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AdditionalItemSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, new LoadingPlaceholderHolder((ShimmerFrameLayout) root.findViewById(R.id.additionalItemSectionShimmer), null, null),
                root.findViewById(R.id.additionalItemSectionContent), PersonDetailBinderMapper.bindErrorBlock(bindingComponent, root, R.id.additionalItemSectionError));
        // Registers errorBlock as a nested binding of this one.
        setContainedBinding(errorBlock);
        // Clears the layout tag and stores this binding on the root, so the binding can later be
        // found from its view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested block observes with the same lifecycle as this section.
        errorBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The nested block is invalidated too, so a full refresh of the section also rebinds the
        // retry block.
        errorBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The section counts as pending while the nested block still has work, even when its own
        // flags are clear.
        if (errorBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The section has no variables, so it refuses every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Rebinding only runs the nested error block; this section's own views are never written
        // here.
        executeBindingsOn(errorBlock);
    }
}

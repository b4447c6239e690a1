/*
 * Rebind logic for MessageInputBinding, whose own state is a single dirty-flag word.
 * invalidateAll(), hasPendingBindings() and executeBindings() each act on this binding first and
 * then pass the same call to the nested binding in messageViewModel, so both are refreshed
 * together.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.welrerio.R;
import com.welrerio.feature.message.common.MessageInputEditText;

public final class MessageInputBindingImpl extends MessageInputBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for five binding slots; slot 1 includes the item_share_contact layout, whose
        // binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"item_share_contact"}, new int[]{2}, new int[]{R.layout.item_share_contact});
        sViewsWithIds = new SparseIntArray();
        // The toolbar and editText ids map to slots 3 and 4.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.editText, 4);
    }

    public MessageInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, MessageInputEditText inputEditText, CompanyFollowButtonBinding messageViewModel, Toolbar toolbar) {
        super(bindingComponent, root, inputEditText, messageViewModel, toolbar);
    }
    public long dirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces any pending bits with 0x2 rather than OR-ing; the nested
            // invalidateAll() below marks the included layout as well.
            dirtyFlags = 2L;
        }
        messageViewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work even when only the nested binding is dirty.
        if (messageViewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageViewModel((CompanyFollowButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageViewModel(CompanyFollowButtonBinding MessageViewModel, int fieldId) {
        // Only fieldId 0 from the nested binding sets bit 0x1; any other id returns false and
        // marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The flags were cleared before this call, so a bit set while the nested pass runs is kept
        // for a later pass.
        executeBindingsOn(messageViewModel);
    }
}

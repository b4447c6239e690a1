/*
 * Binds a LorbeRaDeletedUserState to the user name text of a reaction row. setReaction stores the
 * state, sets bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings reads and
 * clears the flags under a lock, and when either bit is set it writes the user name, or null, into
 * the text view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.welrerio.R;
import com.welrerio.feature.contactdetail.lorbera.LorbeRaDeletedUserState;

public final class ReactionUserBinding extends ReactionUserBaseBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slot indexes start at 2 and are used only for view lookup, because no value is bound to
        // these views.
        sparseIntArray.put(R.id.userIcon, 2);
        sparseIntArray.put(R.id.divider, 3);
    }

    public ReactionUserBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(dataBindingComponent, view, constraintLayout, textView);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // 123 is the reaction variable id, the same one passed to notifyPropertyChanged in
        // setReaction. Other ids return false.
        if (123 == variableId) {
            setReaction((LorbeRaDeletedUserState) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setReaction(LorbeRaDeletedUserState lorbeRaDeletedUserState) {
        this.reaction = lorbeRaDeletedUserState;
        synchronized (this) {
            // Bit 1 marks the reaction as changed. invalidateAll() uses bit 2, and both fall inside mask 3 in
            // executeBindings().
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LorbeRaDeletedUserState lorbeRaDeletedUserState = this.reaction;
        // Mask 3 keeps bit 1 (setReaction) and bit 2 (invalidateAll()). For example, dirty 2 still rewrites
        // the name.
        long reactionChanged = 3 & dirty;
        // Assumes any non-null state is a UserRow, and a different subtype would throw
        // ClassCastException. For example, a null reaction with dirty 1 gives null text, which
        // clears the name.
        String text = (reactionChanged == 0 || lorbeRaDeletedUserState == null) ? null : ((LorbeRaDeletedUserState.UserRow) lorbeRaDeletedUserState).getUserName();
        if (reactionChanged != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the name to be rewritten on the next pass even when the reaction itself
            // has not changed.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}

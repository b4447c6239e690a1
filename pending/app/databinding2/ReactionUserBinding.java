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
    public boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Only userIcon and divider are looked up by id. Indexes 0 and 1 are not listed here.
        sparseIntArray.put(R.id.userIcon, 2);
        sparseIntArray.put(R.id.divider, 3);
    }

    public ReactionUserBinding(w5.e_2 dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(dataBindingComponent, view, constraintLayout, textView);
    }

    @Override
    public boolean m0(int variableId, Object value) {
        boolean handled;
        // 123 must match the id passed to m() in setReaction.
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
            // Bit 1 marks the reaction as changed. E() uses bit 2, and both fall inside mask 3 in
            // t().
            this.dirtyFlags |= 1;
        }
        m(123);
        Z();
    }

    @Override
    public void t() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LorbeRaDeletedUserState lorbeRaDeletedUserState = this.reaction;
        // Mask 3 keeps bit 1 (setReaction) and bit 2 (E()). For example, dirty 2 still rewrites
        // the name.
        long reactionChanged = 3 & dirty;
        // A null reaction sends null text to userName rather than skipping the write.
        String text = (reactionChanged == 0 || lorbeRaDeletedUserState == null) ? null : lorbeRaDeletedUserState.text;
        if (reactionChanged != 0) {
            x5.a_2.a(this.userName, text);
        }
    }

    @Override
    public boolean z() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void E() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        Z();
    }
}

/*
 * Binds a TelvaViaDto record and a click listener to a profile card. The record's label goes to
 * nameView, its name as a string goes to titleView, and the listener goes on the container.
 * setItem marks bit 1, setClickListener marks bit 2 and invalidateAll marks bit 4. executeBindings
 * reads the flags once and updates only the views whose bit, or bit 4, is set. setVariable routes
 * ids 37 and 86 to the two setters.
 */
package app.binding.company;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation2.TelvaViaDto;
import com.welrerio.R;
import com.welrerio.domain.entity.Name;
import androidx.databinding.DataBindingComponent;

public final class ProfileCardBindingImpl extends ProfileCardBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Pairs the ic_telvavia view id with slot 3. The constructor here receives its views
        // directly.
        sparseIntArray.put(R.id.ic_telvavia, 3);
        viewIdMap = sparseIntArray;
    }

    public ProfileCardBindingImpl(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, DataBindingComponent dataBindingComponent) {
        super(view, textView, textView2, constraintLayout, dataBindingComponent);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TelvaViaDto telvaViaRecord = this.item;
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 5 is bit 1 or bit 4. For example, flags 2 (only the listener changed) give 0 here,
        // so both texts are left as they are.
        long j2 = j & 5;
        String str = null;
        String str2;
        if (j2 != 0) {
            String label;
            Name name;
            // A null record leaves both label and name null. A null name leaves the title string
            // null even when the label is present.
            if (telvaViaRecord != null) {
                label = telvaViaRecord.label;
                name = telvaViaRecord.name;
            } else {
                name = null;
                label = null;
            }
            if (name != null) {
                str = name.toString();
            }
            // After this swap, str holds the label (for nameView) and str2 holds the name text
            // (for titleView).
            str2 = str;
            str = label;
        } else {
            str2 = null;
        }
        // Mask 6 is bit 2 or bit 4, so the listener is reapplied only after setClickListener or
        // invalidateAll.
        long j3 = j & 6;
        if (j2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str2);
        }
        if (j3 != 0) {
            this.container.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside both masks 5 and 6, so a full invalidate refreshes the texts and the
            // listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any id other than 37 or 86 returns false, which tells the caller this layout has no such
        // variable.
        if (37 == i) {
            setItem((TelvaViaDto) obj);
        } else if (86 != i) {
            return false;
        } else {
            setClickListener((View.OnClickListener) obj);
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void setItem(TelvaViaDto telvaViaRecord) {
        this.item = telvaViaRecord;
        synchronized (this) {
            // The field is assigned before the bit is set, so a pass that sees bit 1 reads the new
            // record.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }
}

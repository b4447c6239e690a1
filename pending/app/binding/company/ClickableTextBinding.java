/*
 * Attaches one click listener to the titleText view. setVariable stores the listener and marks bit
 * 1, and invalidateAll marks bit 2. executeBindings applies the listener when either bit is set,
 * then the flags stay cleared until the next change.
 */
package app.binding.company;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class ClickableTextBinding extends ClickableTextBinding2 {
    /**
     * Bit 1 means the listener changed and bit 2 means a full rebind was requested; zero means
     * nothing is pending.
     */
    public long dirtyFlags;

    public ClickableTextBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, textView);
    }

    @Override
    public void executeBindings() {
        long j;
        // The flags are copied and cleared under the lock, so a setVariable call made during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 3 matches bit 1 or bit 2, so both a new listener and invalidateAll reapply it.
        if ((j & 3) != 0) {
            this.titleText.setOnClickListener(onClickListener);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Every id other than 83 returns false with fields and flags unchanged.
        if (83 == i) {
            this.clickListener = (View.OnClickListener) obj;
            synchronized (this) {
                this.dirtyFlags = 1L | this.dirtyFlags;
            }
            notifyPropertyChanged(83);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }
}

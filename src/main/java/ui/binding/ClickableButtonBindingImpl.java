/*
 * Binds one click listener onto the button. setVariable with id 1, or setClickListener, stores the
 * listener, ORs bit 1 into dirtyFlags and requests a rebind, while invalidateAll() replaces the
 * flags with bit 2. executeBindings() takes and clears the flags under the instance lock and, if
 * either bit was set, hands the stored listener to button.setOnClickListener. The icon, title and
 * message views are held but never written here.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class ClickableButtonBindingImpl extends ClickableButtonBinding {

    /**
     * Maps the icon, title and message view ids to indexes 2 to 4.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.iconImage, 2);
        viewIdIndexes.put(R.id.titleText, 3);
        viewIdIndexes.put(R.id.messageText, 4);
    }

    public long dirtyFlags;

    public ClickableButtonBindingImpl(DataBindingComponent component, View view, AppCompatButton button,
                                      ImageView icon, TextView title, TextView message) {
        super(component, view, button, icon, title, message);
    }

    /**
     * Value 2 is the second bit executeBindings() accepts. After invalidateAll() alone, 2 & 3 = 2, so the current listener,
     * possibly null, is applied to the button.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean executed = true;
        // Id 1 is the only variable accepted. Any other id returns false and leaves the listener
        // untouched. A value that is not an OnClickListener throws ClassCastException before
        // anything is stored.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            executed = false;
        }
        return executed;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // ORed so a pending invalidateAll() bit is kept: 2 | 1 = 3.
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        View.OnClickListener clickListener;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        clickListener = this.clickListener;
        // Mask 3 covers both bits. With flags 0, nothing is applied and the button keeps its
        // current listener.
        if ((dirtyFlags & 3L) != 0) {
            button.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Variable-free binding for the PIN keypad: the constructor hands every view to
 * PinCodeKeypadBinding, and the only state kept here is one dirty bit, which invalidateAll sets to
 * 1 before requesting a rebind, executeBindings clears, and hasPendingBindings reports. This class
 * writes nothing to the views it holds.
 */
package app.privacy.passcode;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class PinCodeKeypadBindingImpl extends PinCodeKeypadBinding {
    /**
     * Assigns bound-view indexes 1 to 18 in order: title and message, the dots container, dots 1
     * to 4, digit buttons 1 to 9, then button 0 at 17 and backspace at 18.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.titleText, 1);
        sparseIntArray.put(R.id.messageText, 2);
        sparseIntArray.put(R.id.pinCodeDotsContainer, 3);
        sparseIntArray.put(R.id.pinCodeDot1, 4);
        sparseIntArray.put(R.id.pinCodeDot2, 5);
        sparseIntArray.put(R.id.pinCodeDot3, 6);
        sparseIntArray.put(R.id.pinCodeDot4, 7);
        sparseIntArray.put(R.id.pinCodeButton1, 8);
        sparseIntArray.put(R.id.pinCodeButton2, 9);
        sparseIntArray.put(R.id.pinCodeButton3, 10);
        sparseIntArray.put(R.id.pinCodeButton4, 11);
        sparseIntArray.put(R.id.pinCodeButton5, 12);
        sparseIntArray.put(R.id.pinCodeButton6, 13);
        sparseIntArray.put(R.id.pinCodeButton7, 14);
        sparseIntArray.put(R.id.pinCodeButton8, 15);
        sparseIntArray.put(R.id.pinCodeButton9, 16);
        sparseIntArray.put(R.id.pinCodeButton0, 17);
        sparseIntArray.put(R.id.backspaceButton, 18);
    }

    /**
     * Views are forwarded in the order received, which starts with backspaceButton and ends with
     * the dots container and pinCodeButton0 rather than in digit order; swapping two same-typed
     * arguments would compile but bind the wrong views.
     */
    public PinCodeKeypadBindingImpl(DataBindingComponent _bindingComponent, View _root, ImageView backspaceButton, TextView titleText, TextView messageText, TextView pinCodeButton1, TextView pinCodeButton2, TextView pinCodeButton3, TextView pinCodeButton4, TextView pinCodeButton5, TextView pinCodeButton6, TextView pinCodeButton7, TextView pinCodeButton8, TextView pinCodeButton9, View pinCodeDot1, View pinCodeDot2, View pinCodeDot3, View pinCodeDot4, LinearLayout pinCodeDotsContainer, TextView pinCodeButton0) {
        super(_bindingComponent, _root, backspaceButton, titleText, messageText, pinCodeButton1, pinCodeButton2, pinCodeButton3, pinCodeButton4, pinCodeButton5, pinCodeButton6, pinCodeButton7, pinCodeButton8, pinCodeButton9, pinCodeDot1, pinCodeDot2, pinCodeDot3, pinCodeDot4, pinCodeDotsContainer, pinCodeButton0);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        // No observable fields exist, so notifications are ignored.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        // Accepts any variable ID as handled without storing the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clears the dirty bit under the lock without touching any view.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}

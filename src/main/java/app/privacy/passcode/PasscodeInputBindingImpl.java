/*
 * Drives the passcode input screen from a PasscodeEvent: setViewModel stores the event and marks
 * the binding dirty, and executeBindings then shows only the views matching the event's subtype.
 * Change notifications from the two included bindings and invalidateAll also set dirty bits, and
 * both included bindings are flushed at the end of every pass. Dirty state is read and written
 * under this object's lock.
 */
package app.privacy.passcode;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.R;
import com.welrerio.feature.privacysetting.PasscodeEvent;
import com.welrerio.feature.privacysetting.PasscodeInputView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PasscodeInputBindingImpl extends PasscodeInputBinding {
    /**
     * Declares two included layouts at root index 0, the biometric suggestion and done views,
     * placed at binding indexes 3 and 4 out of five.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    // Bit 1: done binding changed, bit 2: suggest binding changed, bit 4: view model changed, bit 8: invalidate all.
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_force_passcode_suggest_biometric", "view_force_passcode_suggest_biometric_done"}, new int[]{3, 4}, new int[]{R.layout.view_force_passcode_suggest_biometric, R.layout.view_force_passcode_suggest_biometric_done});
    }

    public PasscodeInputBindingImpl(DataBindingComponent _bindingComponent, View _root, BiometricSuggestBindingBase biometricSuggestBinding, PasscodeInputView passcodeInputView, BiometricSuggestDoneBindingBase biometricSuggestDoneBinding, Toolbar toolbar) {
        super(_bindingComponent, _root, biometricSuggestBinding, passcodeInputView, biometricSuggestDoneBinding, toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the invalidate-all bit; the
            // included bindings are invalidated too, so their own passes rerun.
            this.dirtyFlags = 8L;
        }
        this.biometricSuggestBinding.invalidateAll();
        this.biometricSuggestDoneBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        boolean z10;
        // i10 selects the included binding (0 or 1) and i11 is the changed property ID, and only
        // property ID 0 marks dirty; so (1, obj, 0) sets bit 2 and returns true, while (1, obj, 5)
        // returns false.
        if (i10 != 0) {
            if (i10 != 1) {
                return false;
            }
            if (i11 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
                z10 = true;
            }
        } else {
            if (i11 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
                z10 = true;
            }
        }
        return z10;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        // Only variable ID 32 is routed to setViewModel; any other ID is refused with false.
        if (32 == i10) {
            setViewModel((PasscodeEvent) obj);
            return true;
        }
        return false;
    }

    @Override // PasscodeInputBinding
    public final void setViewModel(PasscodeEvent passcodeEvent) {
        this.viewModel = passcodeEvent;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        int i10;
        int i11;
        long j10;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step, so a change that arrives while
            // this pass runs sets fresh bits and gets its own pass.
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PasscodeEvent passcodeEvent = this.viewModel;
        // Visibility is recomputed only when bit 4 or bit 8 is set; a pass triggered only by an
        // included binding (flags 1 or 2) leaves all four visibilities untouched.
        long j11 = 12 & j10;
        int i12 = 0;
        if (j11 != 0) {
            boolean z10 = passcodeEvent instanceof PasscodeEvent.PasscodeEntry;
            boolean z11 = passcodeEvent instanceof PasscodeEvent.BiometricChange;
            boolean z12 = passcodeEvent instanceof PasscodeEvent.ConfirmedPasscode;
            if (j11 != 0) {
                j10 |= z10 ? 32L : 16L;
            }
            long j12 = 256;
            if ((j10 & 12) != 0) {
                if (z11) {
                    j12 = 512;
                }
                j10 |= j12;
            }
            long j13 = 64;
            if ((j10 & 12) != 0) {
                if (z12) {
                    j13 = 128;
                }
                j10 |= j13;
            }
            // Each view shows only when the event is its
            // matching subtype, so a null event hides all four.
            int i13 = z10 ? View.VISIBLE : View.GONE;
            // PasscodeInputView and the toolbar share this value, so both appear only for a
            // BiometricChange event; the suggestion root follows PasscodeEntry and the done root
            // follows ConfirmedPasscode. Example: flags 4 with a ConfirmedPasscode makes only the
            // done root VISIBLE.
            i10 = z11 ? View.VISIBLE : View.GONE;
            i11 = z12 ? View.VISIBLE : View.GONE;
            i12 = i13;
        } else {
            i10 = 0;
            i11 = 0;
        }
        if ((j10 & 12) != 0) {
            this.biometricSuggestBinding.getRoot().setVisibility(i12);
            this.passcodeInputView.setVisibility(i10);
            this.biometricSuggestDoneBinding.getRoot().setVisibility(i11);
            this.toolbar.setVisibility(i10);
        }
        // The included bindings are flushed on every pass whatever bits were set, so their pending
        // work does not depend on this binding's own flags.
        this.biometricSuggestBinding.executePendingBindings();
        this.biometricSuggestDoneBinding.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.biometricSuggestBinding.hasPendingBindings()) {
            return true;
        }
        return this.biometricSuggestDoneBinding.hasPendingBindings();
    }
}

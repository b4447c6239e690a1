/*
 * Binds a TelvaViaDto to the three text views and a click listener to the root layout. Each setter
 * stores its value, ORs its own bit into dirtyFlags (2 for the card, 4 for the listener) and
 * requests a rebind, while invalidateAll sets the value 1. executeBindings takes and clears the
 * bits under the lock and applies only the parts whose bits are set.
 */
package app.binding.message;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation2.TelvaViaDto;

import com.welrerio.R;

public final class TelvaViaItemBindingImpl extends TelvaViaItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.telvaViaNameText, 1);
        sViewsWithIds.put(R.id.companyNameText, 2);
        sViewsWithIds.put(R.id.departmentTitleText, 3);
        sViewsWithIds.put(R.id.telvaViaImage, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // When this binding is MessageInputBindingImpl's telvaViaItem, that parent's E calls
            // this E.
            this.dirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int i, Object obj) {
        // Values sent here are dropped, so card data and listener reach executeBindings only
        // through setTelvaVia and setListener.
        return true;
    }

    @Override
    public void setTelvaVia(TelvaViaDto telvaVia) {
        this.mTelvaVia = telvaVia;
        synchronized (this) {
            // OR keeps bits set by other calls since the last rebind, so a card and a listener set
            // back to back are both applied.
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        requestRebind();
    }

    public TelvaViaItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, imageView, textView, textView2, textView3, constraintLayout);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Masks 3 and 5 share the value 1, so invalidateAll refreshes both parts; setTelvaVia
        // alone (2) passes only the text test and setListener alone (4) passes only the listener
        // test.
        TelvaViaDto telvaVia = this.mTelvaVia;
        // The texts are bound only once a card is set, so the message input's row keeps its own.
        if ((flags & 3) != 0 && telvaVia != null) {
            // A null name throws NullPointerException at the toString call.
            this.telvaViaNameText.setText(telvaVia.getName().toString());
            this.companyNameText.setText(telvaVia.getCompanyName());
            this.departmentTitleText.setText(telvaVia.getDepartmentName());
        }
        if ((flags & 5) != 0) {
            // A null mListener is passed through, which clears any listener on the root layout.
            this.rootLayout.setOnClickListener(this.mListener);
        }
    }
}

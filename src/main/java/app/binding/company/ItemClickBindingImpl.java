/*
 * Shows a CompanyName's value in a text view and attaches a click listener to the enclosing
 * LinearLayout. mapBindings finds the two views at slots 0 and 1. The constructor then calls
 * invalidateAll, so the first executeBindings fills both. setItem marks bit 1, setClickListener
 * marks bit 2 and invalidateAll marks bit 4. executeBindings tests masks 5 and 6 to update only
 * what changed.
 */
package app.binding.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model2.CompanyName;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemClickBindingImpl extends ItemClickBinding {
    public long dirtyFlags;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;

    public ItemClickBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Asks mapBindings for 2 views with no include map and no view-id map.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private ItemClickBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        // This -1 does not last: invalidateAll at the end of the constructor replaces it with 4.
        this.dirtyFlags = -1;
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) objArr[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompanyName companyName = this.item;
        View.OnClickListener onClickListener = this.clickListener;
        String str = null;
        long j2 = j & 5;
        // str stays null when neither bit 1 nor bit 4 is set or when the item is null. With flags
        // 1 and a non-null item, str is getValue().
        if (!(j2 == 0 || companyName == null)) {
            str = companyName.getValue();
        }
        // Mask 6 is bit 2 or bit 4. Flags 1 alone leave the listener untouched.
        if ((j & 6) != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
        }
        // Uses the same mask 5 as the value lookup, so a null str here comes from a null item.
        if (j2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, str);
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
        // Only ids 76 and 86 are accepted. Any other id returns false with nothing changed.
        if (76 == i) {
            setItem((CompanyName) obj);
        } else if (86 != i) {
            return false;
        } else {
            setClickListener((View.OnClickListener) obj);
        }
        return true;
    }

    @Override
    public void setItem(CompanyName companyName) {
        this.item = companyName;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Sends id 76, the same id setVariable routes to this setter.
        notifyPropertyChanged(76);
        requestRebind();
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
}

/*
 * Binds one VirtualCardFields value to two TextWithTitleItemView views in a LinearLayout:
 * leadingItem goes to firstItem and trailingItem to secondItem. setData and invalidateAll only
 * record a dirty bit (1 and 2) and request a rebind. The views change only in executeBindings,
 * which snapshots and clears the bits under the lock, so several setData calls before a pass cost
 * one write.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import app.resources.ids.BindableString;

import com.welrerio.viewcomponent.textwithtitleitemview.TextWithTitleItemView;

import virtualcard.candidate.VirtualCardFields;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SecondaryItemPairBinding extends ItemPairBaseBinding {
    public long dirtyFlags = -1L;
    public final TextWithTitleItemView firstItem;
    public final TextWithTitleItemView secondItem;

    public SecondaryItemPairBinding(DataBindingComponent dataBindingComponent, View view)
    {
        // Three tagged slots: the root LinearLayout in slot 0 and the two item views in slots 1
        // and 2; no ids are looked up.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private SecondaryItemPairBinding(DataBindingComponent dataBindingComponent, View view, Object[] aobj)
    {
        super(dataBindingComponent, view, 0);
        ((LinearLayout) aobj[0]).setTag(null);
        firstItem = (TextWithTitleItemView) aobj[1];
        firstItem.setTag(null);
        secondItem = (TextWithTitleItemView) aobj[2];
        secondItem.setTag(null);
        setRootTag(view);
        // Forces the first pass to write both items even if setData is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int j, Object obj)
    {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean flag = true;
        if (123 == i) {
            setData((VirtualCardFields) obj);
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setData(VirtualCardFields virtualcardfields)
    {
        detail = virtualcardfields;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Id 123 matches the one accepted in setVariable, so observers of that property hear of
        // the new value.
        notifyPropertyChanged(123);
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long l;
        VirtualCardFields virtualcardfields;
        BindableString bindablestring1;
        BindableString bindablestring3;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        virtualcardfields = detail;
        boolean flag = (l & 3L) != 0L;
        if (flag && virtualcardfields != null) {
            bindablestring3 = virtualcardfields.leadingItem;
            bindablestring1 = virtualcardfields.trailingItem;
        } else {
            bindablestring3 = null;
            bindablestring1 = null;
        }

        if (flag) {
            // For leadingItem A and trailingItem B, firstItem shows A and secondItem shows B; a
            // null detail sends null to both.
            TextWithTitleItemView.TitleItemBindingAdapters.setItem(firstItem, bindablestring3);
            TextWithTitleItemView.TitleItemBindingAdapters.setItem(secondItem, bindablestring1);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }
}

/*
 * Binds one VirtualCardFields value to a row of two TextWithTitleItemView views inside a
 * LinearLayout. setData stores the value in the inherited detail field and raises bit 1 of
 * dirtyFlags, invalidateAll raises bit 2, and both then ask the library for a rebind.
 * executeBindings later takes and clears the flags under the lock and, when either bit is set,
 * writes both item views from the stored value.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import app.resources.ids.BindableString;

import com.welrerio.viewcomponent.textwithtitleitemview.TextWithTitleItemView;

import virtualcard.candidate.VirtualCardFields;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemPairBinding extends ItemPairBaseBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2, so a pass is
     * pending from construction on.
     */
    public long dirtyFlags = -1L;
    public final TextWithTitleItemView firstItem;
    public final TextWithTitleItemView secondItem;

    public ItemPairBinding(DataBindingComponent dataBindingComponent, View view)
    {
        // mapBindings fills three slots from the layout's binding tags: 0 is the root
        // LinearLayout, 1 and 2 the two item views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private ItemPairBinding(DataBindingComponent dataBindingComponent, View view, Object[] aobj)
    {
        super(dataBindingComponent, view, 0);
        ((LinearLayout) aobj[0]).setTag(null);
        firstItem = (TextWithTitleItemView) aobj[1];
        firstItem.setTag(null);
        secondItem = (TextWithTitleItemView) aobj[2];
        secondItem.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int j, Object obj) {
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
        notifyPropertyChanged(123);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        VirtualCardFields virtualcardfields;
        BindableString bindablestring1;
        BindableString bindablestring3;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        virtualcardfields = detail;
        // Either bit 1 (setData) or bit 2 (invalidateAll) triggers the update; a later pass with
        // no new calls sees zero and writes nothing.
        boolean flag = (l & 3L) != 0L;
        if (flag && virtualcardfields != null) {
            bindablestring3 = virtualcardfields.trailingItem;
            bindablestring1 = virtualcardfields.leadingItem;
        } else {
            bindablestring3 = null;
            bindablestring1 = null;
        }

        if (flag) {
            // The order is crossed: for leadingItem A and trailingItem B, firstItem shows B and
            // secondItem shows A. A null detail sends null to both views.
            TextWithTitleItemView.TitleItemBindingAdapters.setItem(firstItem, bindablestring3);
            TextWithTitleItemView.TitleItemBindingAdapters.setItem(secondItem, bindablestring1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }
}

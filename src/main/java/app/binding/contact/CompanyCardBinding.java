/*
 * Binds an ObvaTecCompanyItem to a company card: the item's address goes to nameText and its
 * company name to companyText. A click on the root ConstraintLayout goes through a ClickDispatcher
 * to onSelected, which passes the item to the CompanyClickListener presenter. setPresenter sets
 * dirty bit 0x1 and setItem sets bit 0x2, and each requests a rebind. invalidateAll sets 0x4, so
 * the first executeBindings both writes the texts and attaches the click listener. onSelected
 * reads the presenter and item when the click happens, so changing the presenter needs no view
 * update.
 */
package app.binding.contact;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.attendee.model.CompanyClickListener;
import app.listener2.ClickDispatcher;
import app.model.company.ObvaTecCompanyItem;
import com.welrerio.R;
import com.welrerio.view.util.CompanyLogoImageView;
import androidx.databinding.ViewDataBinding;

public final class CompanyCardBinding extends CompanyCardBindingBase implements ClickDispatcher.Listener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ClickDispatcher mCallback29;

    static {
        // The logo view goes to slot 3 so the constructor can pass it to the base class. No
        // binding expression writes it.
        sViewsWithIds.put(R.id.companyLogo, 3);
    }

    public CompanyCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, companyText at 1, nameText at 2 and the logo at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CompanyCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: nameText from slot 2, logoImage from
        // slot 3, companyText from slot 1.
        super(bindingComponent, root, (TextView) bindings[2], (CompanyLogoImageView) bindings[3], (TextView) bindings[1]);
        this.nameText.setTag(null);
        this.companyText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // One dispatcher is made per binding and reused as the root's click listener. It calls
        // back onSelected on this object.
        mCallback29 = new ClickDispatcher(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-bind bit alone, which both the text check (0x6) and the listener check
                // (0x4) include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Unknown variable ids return false so the caller can tell the variable was not handled.
        boolean variableSet = true;
        if (73 == variableId) {
            setPresenter((CompanyClickListener) variable);
        }
        else if (27 == variableId) {
            setItem((ObvaTecCompanyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(ObvaTecCompanyItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void setPresenter(CompanyClickListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObvaTecCompanyItem item = this.item;
        // 0x6 is item bit 0x2 plus full-bind bit 0x4. The presenter bit is left out because no
        // view shows presenter data. For example, flags 0x1 after setPresenter alone give 0x1 &
        // 0x6 = 0, so both texts keep their values.
        long itemDirty = 0x6L & dirtyFlags;
        String nameCompany;
        String nameAddress;
        if (itemDirty != 0L && item != null) {
            nameCompany = item.getCompanyName();
            nameAddress = item.getAddress();
        } else {
            nameCompany = null;
            nameAddress = null;
        }
        if (itemDirty != 0L) {
            // nameText receives the address and companyText the company name. A null item clears
            // both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, nameCompany);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The listener is attached only on a full bind, since the dispatcher object never
            // changes.
            this.mboundView0.setOnClickListener(mCallback29);
        }
    }

    @Override
    public final void onSelected(int sourceId) {
        CompanyClickListener presenter = this.presenter;
        ObvaTecCompanyItem item = this.item;
        // With no presenter the click is dropped. A null item is passed on unchanged.
        if (presenter != null) {
            presenter.onCompanyClicked(item);
        }
    }

}

/*
 * Binds an ExternalAttendeeBizCardItem to a card: the item's Name, converted with toString, goes
 * into titleText. A click on badgeImage goes through a ClickDispatcher to onSelected, which
 * reports the item to the TelvaViaListener presenter. setItem sets bit 0x1 and setPresenter sets
 * bit 0x2, and each notifies its variable id and requests a rebind. invalidateAll sets 0x4, so the
 * first executeBindings writes the title and attaches the badge listener. Only the item and
 * full-bind bits lead to view updates, because the presenter is read only when a click arrives.
 */
package app.binding.contact;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.attendee.model.TelvaViaListener;
import app.listener2.ClickDispatcher;
import app.model.contact.ExternalAttendeeBizCardItem;
import com.welrerio.R;
import com.welrerio.domain.entity.Name;
import androidx.databinding.ViewDataBinding;

public final class TelvaViaBinding extends CardBindingBase implements ClickDispatcher.Listener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ClickDispatcher mCallback28;

    static {
        // The image view goes to slot 3, which the constructor passes to the base class as
        // iconImage. No expression writes to it.
        sViewsWithIds.put(R.id.telvaViaImage, 3);
    }

    public TelvaViaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root ConstraintLayout at 0, titleText at 1, badgeImage at 2 and the image
        // at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TelvaViaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches CardBindingBase's constructor: iconImage from slot 3, titleText from
        // slot 1, badgeImage from slot 2.
        super(bindingComponent, root, (ImageView) bindings[3], (TextView) bindings[1], (ImageView) bindings[2]);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        mCallback28 = new ClickDispatcher(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The item variable here uses id 103, not the 7 that ContactRowBinding uses, while the
        // presenter shares id 73.
        if (103 == variableId) {
            setItem((ExternalAttendeeBizCardItem) variable);
        }
        else if (73 == variableId) {
            setPresenter((TelvaViaListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPresenter(TelvaViaListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public final void setItem(ExternalAttendeeBizCardItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ExternalAttendeeBizCardItem item = this.item;
        // 0x5 is item bit 0x1 plus full-bind bit 0x4. For example, flags 0x2 after only
        // setPresenter give 0x2 & 0x5 = 0, so titleText is left alone.
        long itemDirty = 0x5L & dirtyFlags;
        String nameString = null;
        if (itemDirty != 0L) {
            Name name;
            if (item != null) {
                name = item.getName();
            } else {
                name = null;
            }
            // A null item or a null Name leaves nameString null, which clears titleText.
            if (name != null) {
                nameString = name.toString();
            }
        }
        if (itemDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, nameString);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The click listener goes on the badge image, not the root, and is attached only on a
            // full bind.
            this.badgeImage.setOnClickListener(mCallback28);
        }
    }

    /**
     * Calls onSelectedTelvaViaClicked with the current item, which may be null. With no presenter set,
     * the click is ignored.
     */
    @Override
    public final void onSelected(int sourceId) {
        ExternalAttendeeBizCardItem item = this.item;
        TelvaViaListener presenter = this.presenter;
        if (presenter != null) {
            presenter.onSelectedTelvaViaClicked(item);
        }
    }

}

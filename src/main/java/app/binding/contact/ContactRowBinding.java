/*
 * Binds an ExternalAttendeeBizCardItem and a selection flag to a contact row. The name, display
 * name, company name, last visit date and today's date go into five TextViews. The selection
 * drives the checkbox and which of emailText or phoneText is visible. setItem sets bit 0x1,
 * setPresenter 0x2 and setSelected 0x4; each stores its value, notifies its variable id and
 * requests a rebind. invalidateAll sets 0x8, which enables every section of executeBindings. A
 * click on the root ConstraintLayout reaches onSelected, which hands the current item to the
 * presenter.
 */
package app.binding.contact;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.attendee.model.TelvaViaListener;
import app.listener2.ClickDispatcher;
import app.model.contact.ExternalAttendeeBizCardItem;
import com.welrerio.R;
import com.welrerio.domain.entity.Name;
import androidx.databinding.ViewDataBinding;

public final class ContactRowBinding extends ContactRowBindingBase implements ClickDispatcher.Listener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ClickDispatcher mCallback5;

    static {
        // These views have ids but no binding expressions. Mapping them to slots 7 to 12 lets the
        // constructor read them from the bindings array.
        sViewsWithIds.put(R.id.topSpace, 7);
        sViewsWithIds.put(R.id.unprocessedStatusLabelText, 8);
        sViewsWithIds.put(R.id.unreadableStatusLabelText, 9);
        sViewsWithIds.put(R.id.telvaViaImage, 10);
        sViewsWithIds.put(R.id.telvaviaImageNegativeMarginSpace, 11);
        sViewsWithIds.put(R.id.description, 12);
    }

    public ContactRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots, indices 0 to 12. Bound views sit at 0 to 6 and the id-only views at 7 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ContactRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters: image 10, name 1, checkbox
        // 4, department 2, title 3, container 12, email 5, phone 6.
        super(bindingComponent, root, (ImageView) bindings[10], (TextView) bindings[1], (CheckBox) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[12],
                (TextView) bindings[5], (TextView) bindings[6]);
        // These four views are read from the array into locals only; no field keeps them and
        // nothing here binds them.
        Space negativeMarginSpace = (Space) bindings[11];
        Space topSpace = (Space) bindings[7];
        TextView unprocessedStatusLabel = (TextView) bindings[8];
        TextView unreadableStatusLabel = (TextView) bindings[9];
        this.nameText.setTag(null);
        this.checkBox.setTag(null);
        this.departmentText.setTag(null);
        this.titleText.setTag(null);
        this.emailText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        mCallback5 = new ClickDispatcher(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-bind bit alone. The text check (0x9), the selection check (0xc) and the
                // listener check (0x8) all include it.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((ExternalAttendeeBizCardItem) variable);
        }
        else if (73 == variableId) {
            setPresenter((TelvaViaListener) variable);
        }
        else if (56 == variableId) {
            // The cast accepts null. executeBindings unboxes null as false.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(ExternalAttendeeBizCardItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        requestRebind();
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ExternalAttendeeBizCardItem item = this.item;
        Boolean selected = this.selected;
        String text = null;
        String todayDate;
        String companyName;
        String lastVisitDate;
        String nameString;
        // Bit 0x1 marks the item, 0x4 the selection and 0x8 the initial full bind.
        if ((dirtyFlags & 0x9L) != 0L) {
            Name name;
            String displayName;
            // A null item leaves all five strings null, which clears the texts when they are
            // written.
            if (item != null) {
                name = item.getName();
                displayName = item.getDisplayName();
                todayDate = item.getTodayDate();
                companyName = item.getCompanyName();
                lastVisitDate = item.getLastVisitDate();
            } else {
                lastVisitDate = null;
                name = null;
                displayName = null;
                todayDate = null;
                companyName = null;
            }
            if (name != null) {
                text = name.toString();
            }
            // text is reused here. Its Name string moves into nameString, then text takes the
            // display name meant for titleText.
            nameString = text;
            text = displayName;
        } else {
            nameString = null;
            lastVisitDate = null;
            todayDate = null;
            companyName = null;
        }
        // 0xc is selection bit 0x4 plus full-bind bit 0x8, so the checkbox and visibilities are
        // set on the first pass even if setSelected is never called.
        long selectionDirty = dirtyFlags & 0xcL;
        int visible = 0;
        boolean isSelected;
        int phoneVisibility;
        int emailVisibility;
        if (selectionDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset selection shows as
            // unselected.
            isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectionDirty != 0L) {
                dirtyFlags |= isSelected ? 160L : 80L;
            }
            // When selected, the phone text shows and the
            // email text hides; when unselected, the reverse.
            phoneVisibility = !isSelected ? View.GONE : visible;
            emailVisibility = isSelected ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never applied to views, because the visibility block below runs
            // only under the same 0xc bits.
            isSelected = false;
            emailVisibility = 0;
            phoneVisibility = 0;
        }
        // For example, after setSelected alone the flags are 0x4. Then 0x4 & 0x9 = 0, so the texts
        // stay, while 0x4 & 0xc is nonzero, so the checkbox and visibilities update.
        if ((0x9L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentText, companyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
            // emailText receives the last visit date and phoneText receives today's date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, lastVisitDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, todayDate);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            CompoundButton checkBox = this.checkBox;
            // Compares first, so setChecked runs only when the displayed state differs from the
            // bound one.
            if (checkBox.isChecked() != isSelected) {
                checkBox.setChecked(isSelected);
            }
            this.emailText.setVisibility(emailVisibility);
            this.phoneText.setVisibility(phoneVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // The click listener is attached only on a full bind; the dispatcher reads presenter
            // and item at click time.
            this.mboundView0.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onSelected(int sourceId) {
        TelvaViaListener presenter = this.presenter;
        ExternalAttendeeBizCardItem item = this.item;
        // With no presenter the click is ignored. The item may be null and is passed on as is.
        if (presenter != null) {
            presenter.onTelvaViaSelected(item);
        }
    }

}

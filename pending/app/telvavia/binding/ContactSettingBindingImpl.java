/*
 * Binds one observable CaptureViewModel to a contact-settings panel: a switch, a container whose
 * visibility is toggled, and text views for exchange date, tags and memo. setItem and property
 * callbacks from the registered item only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose mask matches.
 * Bit 0x1 means the item was replaced, 0x2, 0x4, 0x8 and 0x10 each mark one property, and 0x20
 * comes from invalidateAll.
 */
package app.telvavia.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.capture.setting.CaptureViewModel;
import app.toolbar.ViewExtensions;
import app.util7.DateFormats;

import collection.ListUtils;

import com.welrerio.R;
import com.welrerio.domain.entity.ApiDate;

import java.util.List;

import app.callbacks.MappingFunction;

import androidx.databinding.ViewDataBinding;

public final class ContactSettingBindingImpl extends ContactSettingBinding {

    // Views
    public final TextView dateText;

    public final TextView memoText;

    public final TextView tagText;

    // Id Views
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Maps the four container and title ids to binding slots 6 to 9. Slots 0 to 5 are found
     * through their layout tags, and mapBindings fills all ten.
     */
    static
    {
        sViewsWithIds.put(R.id.exchange_date_container, 6);
        sViewsWithIds.put(R.id.tag_container, 7);
        sViewsWithIds.put(R.id.memo_container, 8);
        sViewsWithIds.put(R.id.contact_setting_title, 9);
    }

    /**
     * Starts with every bit set. invalidateAll() in the constructor then replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;

    public ContactSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ContactSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 8 go to the base class, and their order must follow the base constructor's
        // parameters because each slot holds a different view.
        super(bindingComponent, root
            , (SwitchCompat) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
        );
        TextView contactSettingTitle = (TextView) bindings[9];

        // Clearing the tags removes the binding markers the layout gave these views.
        contactSwitch.setTag(null);
        contentContainer.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);

        this.dateText = (TextView) bindings[1];
        dateText.setTag(null);

        this.tagText = (TextView) bindings[2];
        tagText.setTag(null);

        this.memoText = (TextView) bindings[3];
        memoText.setTag(null);

        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // full rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 122 is the variable id for item and must match the notifyPropertyChanged(122) call in setItem.
        if (122 == variableId) {
            setItem((CaptureViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(CaptureViewModel item) {
        // Registers the item as local field 0, so its property changes arrive in onFieldChange
        // with localFieldId 0. A new item replaces the old registration.
        updateRegistration(0, item);
        this.item = item;

        // The flag update takes the same lock that executeBindings uses to swap the flags.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        // requestRebind schedules executeBindings rather than running it here.
        notifyPropertyChanged(122);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, exists here, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItem((CaptureViewModel) object, fieldId);
        }

        return false;
    }

    // Each changed property marks its own dirty bit for executeBindings()
    private boolean onChangeItem(CaptureViewModel item, int fieldId) {
        // fieldId 0 means every property changed, so it is handled like replacing the item: bit
        // 0x1 is part of every mask in executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        // Field ids 41, 118, 74 and 126 each set one bit. An unknown id returns false and leaves
        // the flags untouched.
        if (41 == fieldId) {

            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        if (118 == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }

        if (74 == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }

        if (126 == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing under the lock means a bit set while the views are being updated
        // stays set and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CaptureViewModel item = this.item;
        String exchangeDateText = null;
        boolean contactVisible;
        boolean contactChecked;
        String memo;
        String joinedTags;

        // 0x3f is the union of all six bits. Worked example: after only field 74 changes,
        // dirtyFlags is 0x8. Of the masks 0x25, 0x29, 0x21, 0x23 and 0x31, only 0x29 shares that
        // bit, so only the memo is read and set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x25L) != 0 && item != null) {
                joinedTags = ListUtils.join((List) item.tags, new MappingFunction(2));
                // A null join result becomes an empty string before it reaches the tag text.
                if (joinedTags == null) {
                    joinedTags = "";
                }
            } else {
                joinedTags = null;
            }
            if ((dirtyFlags & 0x29L) != 0 && item != null) {
                memo = item.memo;
            } else {
                memo = null;
            }
            // Visibility has no field bit of its own. It is recomputed only when the item is
            // replaced or invalidateAll() runs.
            contactVisible = (dirtyFlags & 0x21L) != 0 && item != null
                    ? item.parent.settings.contactOption.isAvailable() : false;
            if ((dirtyFlags & 0x23L) != 0 && item != null) {
                ApiDate exchangeDate = item.exchangeDate;
                // A missing exchange date shows the common_unsure_text resource instead of a
                // formatted date.
                exchangeDateText = exchangeDate != null
                        ? DateFormats.formatDate(exchangeDate)
                        : item.resourceProvider.getString(R.string.common_unsure_text);
            }
            if ((dirtyFlags & 0x31L) != 0 && item != null) {
                contactChecked = item.contactEnabled;
            } else {
                contactChecked = false;
            }
        } else {
            // When no bit in 0x3f is set, none of the masks below match, so these defaults are
            // never written to a view.
            contactChecked = false;
            contactVisible = false;
            exchangeDateText = null;
            joinedTags = null;
            memo = null;
        }

        // Each view is written only when its mask matches. With a null item, that write clears the
        // text, unchecks the switch or passes false to setVisible.
        if ((dirtyFlags & 0x31L) != 0) {
            SwitchCompat contactSwitch = this.contactSwitch;
            // The isChecked comparison skips setChecked when the switch already shows the value.
            if (contactSwitch.isChecked() != contactChecked) {
                contactSwitch.setChecked(contactChecked);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewExtensions.setVisible(this.contentContainer, contactVisible);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, exchangeDateText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, joinedTags);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memoText, memo);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the 0x20 that invalidateAll leaves
            // until the first pass.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings(), so the next pass rebinds all five views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}

/*
 * Concrete binding for the virtual card's contact-details block. setContactInfo stores a
 * VirtualCardFields and sets bit 0x1. executeBindings then reads the URL, fax, phone numbers,
 * email, address and chatwork values from it and writes them into the seven TextWithTitleItemView
 * rows through their binding adapter. It also sets the title label's text and passes a boolean
 * flag to setVisible for the ConstraintLayout. All writes happen together whenever the contact
 * info changed or a full rebind is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.viewcomponent.textwithtitleitemview.TextWithTitleItemView;
import app.resources.ids.BindableString;
import app.toolbar.ViewExtensions;
import virtualcard.candidate.VirtualCardFields;

public final class VirtualCardVirtualCardDetailContainerBinding extends BindingExtra {

    /**
     * Ids of views without binding tags, stored in slots 10 to 13 of the 14 slots that mapBindings
     * fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.welrerio.R.id.contactInfoLabel, 10);
        sViewsWithIds.put(com.welrerio.R.id.chatworkLabel, 11);
        sViewsWithIds.put(com.welrerio.R.id.chatworkIcon, 12);
        sViewsWithIds.put(com.welrerio.R.id.otherLabel, 13);
    }

    /**
     * Bits: 0x1 contactInfo changed, 0x2 full rebind set by invalidateAll.
     */
    public long mDirtyFlags;

    public VirtualCardVirtualCardDetailContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            TextWithTitleItemView contactInfoItem, ConstraintLayout rootLayout, TextView titleLabel,
            TextWithTitleItemView chatworkItem, TextWithTitleItemView phoneItem,
            TextWithTitleItemView mobileItem, TextWithTitleItemView faxItem,
            TextWithTitleItemView otherItem, TextWithTitleItemView addressItem) {
        super(bindingComponent, root, contactInfoItem, rootLayout, titleLabel, chatworkItem, phoneItem,
                mobileItem, faxItem, otherItem, addressItem);
    }

    /**
     * The form the feature's mapper and the including my-card layout bind with: the items are
     * looked up by their binding tags (slots 1 to 9) and ids, and the first pass is requested.
     */
    public VirtualCardVirtualCardDetailContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private VirtualCardVirtualCardDetailContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextWithTitleItemView) bindings[1], (ConstraintLayout) bindings[2],
                (TextView) bindings[3], (TextWithTitleItemView) bindings[4], (TextWithTitleItemView) bindings[5],
                (TextWithTitleItemView) bindings[6], (TextWithTitleItemView) bindings[7],
                (TextWithTitleItemView) bindings[8], (TextWithTitleItemView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Slots 1 to 9 are the nine tagged views handed to the parent constructor; slot 0 is the
        // tagged root view, cleared just above.
        for (int i = 1; i <= 9; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Lets the binding be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits, so the next pass writes every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 123 is the id setContactInfo passes to notifyPropertyChanged; other ids are reported as
        // not set.
        if (123 == variableId) {
            setContactInfo((VirtualCardFields) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setContactInfo(@Nullable VirtualCardFields ContactInfo) {
        this.contactInfo = ContactInfo;
        synchronized (this) {
            // Set under the lock executeBindings uses, so a change that lands during a pass is
            // bound on the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change arrives.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindableString contactInfoMobile = null;
        BindableString contactInfoSecondTel = null;
        BindableString contactInfoTel = null;
        boolean contactInfoHasChatworkUrl = false;
        BindableString contactInfoAddress = null;
        BindableString contactInfoFax = null;
        String contactInfoChatworkUrl = null;
        VirtualCardFields contactInfo = this.contactInfo;
        BindableString contactInfoEmail = null;
        BindableString contactInfoUrl = null;

        // 0x3 covers both bits, so a new contactInfo and a full rebind take the same path.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null contactInfo every value stays null and the flag stays false, so each row
            // is bound with null and setVisible receives false.
            if (contactInfo != null) {
                contactInfoUrl = contactInfo.getUrl();
                contactInfoFax = contactInfo.getFax();
                contactInfoMobile = contactInfo.getMobile();
                contactInfoSecondTel = contactInfo.getSecondTel();
                contactInfoTel = contactInfo.getTel();
                contactInfoEmail = contactInfo.getEmail();
                contactInfoAddress = contactInfo.getAddress();
                contactInfoHasChatworkUrl = contactInfo.getHasChatworkUrl();
                contactInfoChatworkUrl = contactInfo.getChatworkUrl();
            }
        }
        // Example: setContactInfo sets 0x1, and 0x1 & 0x3 is 1, so all seven rows, the label and
        // the visibility are written in one pass even if only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(
                    this.contactInfoItem, contactInfoAddress);
            ViewExtensions.setVisible(this.rootLayout, contactInfoHasChatworkUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, contactInfoChatworkUrl);
            TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(
                    this.chatworkItem, contactInfoEmail);
            TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(
                    this.phoneItem, contactInfoFax);
            TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(
                    this.mobileItem, contactInfoMobile);
            TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(
                    this.faxItem, contactInfoTel);
            TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(
                    this.otherItem, contactInfoSecondTel);
            TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(
                    this.addressItem, contactInfoUrl);
        }
    }
}

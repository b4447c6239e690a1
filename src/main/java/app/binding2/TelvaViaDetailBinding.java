/*
 * Binds a VirtualCardFields detail and a SummaryData state to the candidate card detail layout.
 * setDetail, setSummary and invalidateAll each record a bit in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, then runs two independent passes: one writes the
 * name, company, note and item rows from the detail, and the other picks which of the scroll view,
 * caution message, progress bar and footer is visible from the summary's concrete type.
 * invalidateAll sets bit 4, which both passes accept, so the first pass runs both.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.resources.ids.BindableString;
import app.toolbar.ViewExtensions;

import com.welrerio.R;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;
import com.welrerio.viewcomponent.messageview.MessageView;
import com.welrerio.viewcomponent.textwithtitleitemview.TextWithTitleItemView;

import virtualcard.candidate.state.SummaryData;

import virtualcard.candidate.VirtualCardFields;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TelvaViaDetailBinding extends TelvaViaDetailBaseBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Zero until the constructor's invalidateAll sets bit 4; setDetail adds bit 1 and setSummary
     * bit 2.
     */
    public long dirtyFlags;

    static {
        // Untagged views found by id in slots 15 to 21, after the 15 tagged views; only slot 16,
        // the image layout, is kept.
        sViewIds.put(R.id.summary_container, 15);
        sViewIds.put(R.id.telvaViaImage, 16);
        sViewIds.put(R.id.contactInfoLabel, 17);
        sViewIds.put(R.id.otherLabel, 18);
        sViewIds.put(R.id.guidelineStart16, 19);
        sViewIds.put(R.id.guidelineEnd16, 20);
        sViewIds.put(R.id.guidelineBottom, 21);
    }

    /** The candidate card detail layout: tagged views take slots 0-14, views found by id 15-21. */
    public TelvaViaDetailBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 22, null, sViewIds));
    }

    private TelvaViaDetailBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container FrameLayout, 1 the scroll view, 2 and 3 the name and company, 4
        // to 10 the title, phone, email, website, address, fax and extra items, 11 the note, 12
        // the caution message, 13 the progress bar and 14 the footer.
        this(dataBindingComponent, root, (TextWithTitleItemView) bindings[4], (TelvaViaImageLoadingLayout) bindings[16],
                (TextView) bindings[2], (TextView) bindings[3], (TextWithTitleItemView) bindings[6],
                (TextWithTitleItemView) bindings[5], (ScrollView) bindings[1], (TextWithTitleItemView) bindings[8],
                (TextView) bindings[11], (MessageView) bindings[12], (ProgressBar) bindings[13], (FrameLayout) bindings[0],
                (TextWithTitleItemView) bindings[7], (TextWithTitleItemView) bindings[9], (MessageView) bindings[14],
                (TextWithTitleItemView) bindings[10]);
        // Clears the binding tag on slots 0 to 14; each must hold a view, or the call throws
        // NullPointerException.
        for (int i = 0; i <= 14; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the views only; the tag clearing and the first invalidateAll come from the private
     * constructor.
     */
    public TelvaViaDetailBinding(DataBindingComponent dataBindingComponent, View view, TextWithTitleItemView titleItem, TelvaViaImageLoadingLayout imageLayout, TextView nameText, TextView companyText, TextWithTitleItemView emailItem, TextWithTitleItemView phoneItem, ScrollView scrollView, TextWithTitleItemView addressItem, TextView noteText, MessageView cautionMessage, ProgressBar progressBar, FrameLayout container, TextWithTitleItemView websiteItem, TextWithTitleItemView faxItem, MessageView footerMessage, TextWithTitleItemView extraItem) {
        super(dataBindingComponent, view, titleItem, imageLayout, nameText, companyText, emailItem, phoneItem, scrollView, addressItem, noteText, cautionMessage, progressBar, container, websiteItem, faxItem, footerMessage, extraItem);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        return false;
    }

    @Override
    public final boolean setVariable(int paramInt, Object paramObject) {
        boolean bool = true;
        if (123 == paramInt) {
            setDetail((VirtualCardFields) paramObject);
        } else if (124 == paramInt) {
            setSummary((SummaryData) paramObject);
        } else {
            bool = false;
        }
        return bool;
    }

    @Override
    public final void setDetail(VirtualCardFields paramVirtualCardFields) {
        this.detail = paramVirtualCardFields;
        synchronized (this) {
            // Bit 1 selects the text pass below, through mask 5, and leaves visibility as it is.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }

    @Override
    public final void setSummary(SummaryData summarydata) {
        this.summaryData = summarydata;
        synchronized (this) {
            // Bit 2 selects the visibility pass, through mask 6, so a new summary leaves the texts
            // as they are.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l1;
        synchronized (this) {
            l1 = this.dirtyFlags;
            // Snapshot and clear under the lock, so a setter racing with this pass sets bits for
            // the next pass.
            this.dirtyFlags = 0L;
        }

        VirtualCardFields localVirtualCardFields1 = this.detail;
        SummaryData localSummaryData1 = this.summaryData;

        BindableString title = null;
        BindableString email = null;
        BindableString phone = null;
        BindableString address = null;
        BindableString website = null;
        BindableString fax = null;
        BindableString extra = null;
        String name = null;
        String company = null;
        String note = null;
        // Mask 5 is bit 1 or bit 4: a new detail or a full invalidate.
        if ((l1 & 5L) != 0L) {
            BindableString nameValue = null;
            BindableString companyValue = null;
            BindableString noteValue = null;
            // A null detail leaves every value null, so all the text and item views are cleared.
            // The card fields carry no note, so the note text stays empty.
            if (localVirtualCardFields1 != null) {
                fax = localVirtualCardFields1.getFax();
                website = localVirtualCardFields1.getUrl();
                email = localVirtualCardFields1.getEmail();
                title = localVirtualCardFields1.getDepartmentTitle();
                nameValue = localVirtualCardFields1.getName();
                companyValue = localVirtualCardFields1.getCompany();
                // extraItem receives the mobile value and phoneItem the tel value; website comes
                // from getUrl and title from getDepartmentTitle.
                extra = localVirtualCardFields1.getMobile();
                phone = localVirtualCardFields1.getTel();
                address = localVirtualCardFields1.getAddress();
            }
            // Name and company go to plain TextViews, so their BindableString is unwrapped with
            // getContent; the item views take the BindableString itself.
            name = nameValue != null ? nameValue.getContent() : null;
            company = companyValue != null ? companyValue.getContent() : null;
            note = noteValue != null ? noteValue.getContent() : null;
        }

        long l2 = l1 & 6L;
        boolean bool5;
        boolean bool6;
        boolean bool7;
        boolean bool8;
        if (l2 != 0L) {
            // Forbidden shows the caution message; unavailable and error the footer.
            bool5 = localSummaryData1 instanceof SummaryData.Forbidden;
            bool6 = localSummaryData1 instanceof SummaryData.Unavailable;
            bool7 = localSummaryData1 instanceof SummaryData.Loaded;
            bool8 = localSummaryData1 instanceof SummaryData.Loading;
            // Bit 16 marks Unavailable. Otherwise bit 8 enables the Error test below.
            if (l2 != 0L) {
                if (bool6) {
                    l1 |= 16L;
                } else {
                    l1 |= 8L;
                }
            }
        } else {
            bool5 = false;
            bool6 = false;
            bool7 = false;
            bool8 = false;
        }
        // Error is tested only when bit 8 is set, that is, when the summary bits were dirty and
        // the summary is not Unavailable.
        boolean bool9 = (l1 & 8L) != 0L ? localSummaryData1 instanceof SummaryData.Error : false;
        long l3 = l1 & 6L;
        // The footer shows for Unavailable or Error. For example, Error shows the footer and hides the
        // scroll view, the caution message and the progress bar. A null summary hides all four.
        boolean bool4 = l3 != 0L ? (bool6 ? true : bool9) : false;

        // For setDetail alone the flags are 1: the texts are rebound and visibility is untouched.
        if ((l1 & 5L) != 0L) {
            TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(titleItem, title);
            TextViewBindingAdapter.setText(nameText, name);
            TextViewBindingAdapter.setText(companyText, company);
            TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(emailItem, email);
            TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(phoneItem, phone);
            TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(addressItem, address);
            TextViewBindingAdapter.setText(noteText, note);
            TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(websiteItem, website);
            TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(faxItem, fax);
            TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(extraItem, extra);
        }

        // Example: setSummary(Loading) alone gives flags 2. Mask 5 is zero, so the texts stay;
        // bool8 is true and bit 8 is set, but Error fails, so only the progress bar shows.
        if (l3 != 0L) {
            ViewExtensions.setVisible(scrollView, bool7);
            ViewExtensions.setVisible(cautionMessage, bool5);
            ViewExtensions.setVisible(progressBar, bool8);
            ViewExtensions.setVisible(footerMessage, bool4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean bool;
            if (dirtyFlags != 0L) {
                bool = true;
            } else {
                bool = false;
            }
            return bool;
        }
    }
}

/*
 * Binds a contact-detail calendar panel in which two boolean variables, selected and expanded,
 * decide which of three views are visible, and two included bindings, header and footer, are
 * driven alongside it. Setters and field-change callbacks record work as bits in mDirtyFlags under
 * the instance lock. executeBindings() takes and clears those bits, then runs only the visibility
 * blocks whose masks they match. hasPendingBindings() checks the local bits first and then makes
 * calls on header and footer.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.view.util.balloon.Balloon;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.toolbar.ViewExtensions;

public final class ContactDetailCalendarBinding extends ContactDetailPanelBaseBinding {
    /**
     * Filled once in the static block by two calls. They pass positions 2 and 3, indices 6 and 7,
     * and the two included layout resources with their names.
     */
    public static final androidx.databinding.ViewDataBinding.e_2 includedLayouts;

    /**
     * Maps each view id of the layout to an index from 8 to 31. These indices continue after 6 and
     * 7, which the includedLayouts calls use.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-work bits, read and written inside synchronized (this) blocks in this class: 1
     * footer changed, 2 header changed, 4 selected, 8 expanded, 16 full refresh.
     */
    public long mDirtyFlags;

    static {
        androidx.databinding.ViewDataBinding.e_2 layouts = new androidx.databinding.ViewDataBinding.e_2(32);
        includedLayouts = layouts;
        layouts.a(2, new int[]{6}, new int[]{R.layout.contact_detail_view_appeal_load_google_calendar}, new String[]{"contact_detail_view_appeal_load_google_calendar"});
        layouts.a(3, new int[]{7}, new int[]{R.layout.contact_detail_contact_add_attachment_layout}, new String[]{"contact_detail_contact_add_attachment_layout"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 8);
        sparseIntArray.put(R.id.todaysEventListContainer, 9);
        sparseIntArray.put(R.id.createFromTodaysEventTextView, 10);
        sparseIntArray.put(R.id.toOtherEventsTextButton, 11);
        sparseIntArray.put(R.id.todaysEventsRecyclerView, 12);
        sparseIntArray.put(R.id.todaysEventEmptyContainer, 13);
        sparseIntArray.put(R.id.emptyCalendarIconImageView, 14);
        sparseIntArray.put(R.id.hasNoEventsTodayTextView, 15);
        sparseIntArray.put(R.id.emptyToOtherEventsButtonTextView, 16);
        sparseIntArray.put(R.id.todaysEventProgressBar, 17);
        sparseIntArray.put(R.id.content_linear_layout1, 18);
        sparseIntArray.put(R.id.titleSection, 19);
        sparseIntArray.put(R.id.locationSection, 20);
        sparseIntArray.put(R.id.type, 21);
        sparseIntArray.put(R.id.dateTime, 22);
        sparseIntArray.put(R.id.attendee, 23);
        sparseIntArray.put(R.id.categories, 24);
        sparseIntArray.put(R.id.memoSection, 25);
        sparseIntArray.put(R.id.contactAttachmentsContainer, 26);
        sparseIntArray.put(R.id.contactAttachmentsEpoxyRecyclerView, 27);
        sparseIntArray.put(R.id.balloon_on_contact_attachment_add, 28);
        sparseIntArray.put(R.id.selectDialog, 29);
        sparseIntArray.put(R.id.balloon_position_guide, 30);
        sparseIntArray.put(R.id.balloon, 31);
    }

    /**
     * Passes every view straight to the superclass. Apart from the dirty flags, this class keeps
     * no instance state of its own; header, footer and the views it toggles are inherited fields.
     */
    public ContactDetailCalendarBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, AppealBindingBase appealBindingBase, ComposeView composeView, Balloon balloon, Balloon balloon2, FrameLayout frameLayout, ComposeView composeView2, ToggleBaseBinding toggleBaseBinding, RelativeLayout relativeLayout, EpoxyRecyclerView epoxyRecyclerView, LinearLayout linearLayout, ComposeView composeView3, TextView textView, MessageView messageView, FrameLayout frameLayout2, ComposeView composeView4, ComposeView composeView5, ScrollView scrollView, ComposeView composeView6, ComposeView composeView7, TextView textView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ProgressBar progressBar, EpoxyRecyclerView epoxyRecyclerView2, Toolbar toolbar, ComposeView composeView8) {
        super(dataBindingComponent, view, appealBindingBase, composeView, balloon, balloon2, frameLayout, composeView2, toggleBaseBinding, relativeLayout, epoxyRecyclerView, linearLayout, composeView3, textView, messageView, frameLayout2, composeView4, composeView5, scrollView, composeView6, composeView7, textView2, constraintLayout, constraintLayout2, progressBar, epoxyRecyclerView2, toolbar, composeView8);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than OR-ing them. Bit 16 is set in both masks used by
            // executeBindings(), selected (20) and expanded (24), so both visibility blocks run.
            this.mDirtyFlags = 16;
        }
        // The included bindings get their own full refresh before requestRebind() is called.
        this.header.E();
        this.footer.E();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer and 1 is the header. Any other id is reported as not handled
        // by returning false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeHeader((AppealBindingBase) object, fieldId);
        }
        return onChangeFooter((ToggleBaseBinding) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Ids 61 and 58 are the same ids the setters pass to notifyPropertyChanged(). A null value
        // throws NullPointerException when unboxed to the boolean parameter, and a non-Boolean
        // throws ClassCastException.
        if (61 == variableId) {
            setSelected((Boolean) object);
        } else if (58 != variableId) {
            return false;
        } else {
            setExpanded((Boolean) object);
        }
        return true;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The field is stored before the bit is set, so executeBindings() reads the new value once
        // it takes the bits.
        this.expanded = expanded;
        synchronized (this) {
            // Bit 8 is picked up by the expanded mask (24) in executeBindings().
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Same order as setExpanded(): store the value, set the bit, notify, then request a
        // rebind.
        this.selected = selected;
        synchronized (this) {
            // Bit 4 is picked up by the selected mask (20) in executeBindings().
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        boolean expanded = this.expanded;
        // Example: after invalidateAll() the flags are 16, and 16 & 20 and 16 & 24 are both nonzero, so both
        // blocks apply. After setSelected alone the flags are 4, so only bottomContainer changes.
        long selectedDirty = dirtyFlags & 20;
        long expandedDirty = dirtyFlags & 24;
        // Only used inside the expanded block, and false otherwise. emptyMessage and scrollView
        // always get opposite values there.
        boolean notExpanded = expandedDirty != 0 ? !expanded : false;
        if (expandedDirty != 0) {
            ViewExtensions.setVisible(this.emptyMessage, expanded);
            ViewExtensions.setVisible(this.scrollView, notExpanded);
        }
        if (selectedDirty != 0) {
            ViewExtensions.setVisible(this.bottomContainer, selected);
        }
        // header and footer are called on every pass, whether or not any local bit was set.
        this.header.v();
        this.footer.v();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Local bits are checked first. If none are set, the result comes from header and then
            // footer, stopping at the first true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.z()) {
            return true;
        }
        return this.footer.z();
    }

    private boolean onChangeHeader(AppealBindingBase appealBindingBase, int fieldId) {
        // Only field id 0 counts. Other ids return false and set nothing.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 lies outside both masks in executeBindings(), so a header change makes the
                // binding pending without changing the three toggled views.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooter(ToggleBaseBinding toggleBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Like bit 2, bit 1 matches neither mask, so a footer change only marks the
                // binding pending.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}

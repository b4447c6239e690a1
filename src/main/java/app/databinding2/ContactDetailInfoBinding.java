/*
 * Binding for a contact detail info layout with two included layouts: a user name row with an icon
 * and an attendee section. It has no variables of its own. It observes the two nested bindings as
 * local fields 0 and 1, which set dirty bits 1 and 2, and invalidateAll sets bit 4.
 * executeBindings clears every bit and then runs the nested detailHeader and sectionHeader
 * bindings. hasPendingBindings and invalidateAll likewise reach into both nested bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.welrerio.R;

public final class ContactDetailInfoBinding extends ContactDetailBindingBase {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts every variable id without storing anything, since the layout declares no
        // variables.
        return true;
    }

    static {
        // 16 slots cover indexes 0 to 15, the highest index used in VIEW_IDS.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        INCLUDES = includedLayouts;
        // The view at index 0 holds the attendee include, which takes slot 3.
        includedLayouts.setIncludes(0, new String[]{"contact_detail_view_contact_detail_attendee_open"}, new int[]{3}, new int[]{R.layout.contact_detail_view_contact_detail_attendee_open});
        // The view at index 1 holds the user name include, which takes slot 2.
        includedLayouts.setIncludes(1, new String[]{"contact_detail_view_user_name_with_icon"}, new int[]{2}, new int[]{R.layout.contact_detail_view_user_name_with_icon});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.titleContainer, 4);
        sparseIntArray.put(R.id.contactTitleText, 5);
        sparseIntArray.put(R.id.typeIcon, 6);
        sparseIntArray.put(R.id.typeText, 7);
        sparseIntArray.put(R.id.dateTimeText, 8);
        sparseIntArray.put(R.id.locationRow, 9);
        sparseIntArray.put(R.id.locationText, 10);
        sparseIntArray.put(R.id.categoryRow, 11);
        sparseIntArray.put(R.id.categoryText, 12);
        sparseIntArray.put(R.id.memoText, 13);
        sparseIntArray.put(R.id.attachmentGroup, 14);
        sparseIntArray.put(R.id.bottomSpace, 15);
    }

    public ContactDetailInfoBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, FlexboxLayout flexboxLayout, AttendeeSectionBindingBase attendeeSectionBindingBase, Space space, TableRow tableRow, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3, TableRow tableRow2, TextView textView4, TextView textView5, UserItemBaseBinding userItemBaseBinding, LinearLayout linearLayout2, ImageView imageView, TextView textView6) {
        super(dataBindingComponent, view, flexboxLayout, attendeeSectionBindingBase, space, tableRow, textView, textView2, linearLayout, textView3, tableRow2, textView4, textView5, userItemBaseBinding, linearLayout2, imageView, textView6);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Nested bindings run after this binding's flags are cleared, and they run even when no
        // flag was set.
        executeBindingsOn(this.detailHeader);
        executeBindingsOn(this.sectionHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding makes this binding pending too, even with
        // dirtyFlags at 0.
        if (this.detailHeader.hasPendingBindings()) {
            return true;
        }
        if (this.sectionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 sits above the child bits 1 and 2 that onFieldChange() sets. This binding has no variables, so
            // executeBindings() only clears it.
            this.dirtyFlags = 4L;
        }
        // Both nested bindings are invalidated before the rebind request, so one pass refreshes
        // all three.
        this.detailHeader.invalidateAll();
        this.sectionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 1 is the attendee section and sets bit 2. Any id other than 0 or 1 returns
        // false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            AttendeeSectionBindingBase attendeeSection = (AttendeeSectionBindingBase) object;
            // Only fieldId 0 marks a change. Other fields of the attendee section return false.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        // Local field 0 is the user item binding, whose fieldId 0 sets bit 1.
        UserItemBaseBinding userItem = (UserItemBaseBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}

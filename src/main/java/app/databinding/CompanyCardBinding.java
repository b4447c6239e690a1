/*
 * Binds a company card whose single variable, id 123, must be a ContactListDraftItemViewProperty.
 * setVariable ORs dirty bit 1 and invalidateAll stores 2. executeBindings takes a locked snapshot
 * of the flags; if bit 1 or 2 is set, it empties every text view, clears the badge image, passes
 * false to ViewExtensions.setVisible for the decoration and link views, and sets the phone, avatar
 * and note views to the same visibility. hasPendingBindings reports any nonzero flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.company.ContactListDraftItemViewProperty;
import app.toolbar.ViewExtensions;

import com.welrerio.R;

public final class CompanyCardBinding extends CompanyCardBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Each read and write holds this object's lock. setVariable ORs in 1 and invalidateAll
     * overwrites it with 2.
     */
    public long mDirtyFlags;

    public CompanyCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView nameView, ConstraintLayout actionLayout, TextView subtitleView, ImageView badgeView, TextView companyNameAndPart, View decoration, TextView phoneNumberView, TextView avatarView, TextView noteView, ImageView linkView) {
        super(bindingComponent, view, nameView, actionLayout, subtitleView, badgeView, companyNameAndPart, decoration, phoneNumberView, avatarView, noteView, linkView);
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setVariable that arrives during
        // the pass sets a new bit for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            try {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        // Bit 1 comes from setVariable and bit 2 from invalidateAll; either one runs the reset below.
        if ((dirtyFlags & 3) != 0) {
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= 4;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= 16;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= 64;
            }
            // Inside this block the test below never passes, so visibility is always
            // View.INVISIBLE.
            int visibility = View.INVISIBLE;
            if ((dirtyFlags & 3) == 0) {
                visibility = View.VISIBLE;
            }
            // A null text leaves each text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, null);
            // Resource id 0 leaves the badge without an image.
            this.badgeView.setImageResource(0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameAndPart, null);
            // The decoration and link views go through ViewExtensions.setVisible with false, not a
            // direct setVisibility call.
            ViewExtensions.setVisible(this.decoration, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberView, null);
            // The phone, avatar and note views all take the visibility value computed above.
            this.phoneNumberView.setVisibility(visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avatarView, null);
            this.avatarView.setVisibility(visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, null);
            this.noteView.setVisibility(visibility);
            ViewExtensions.setVisible(this.linkView, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            try {
                if (this.mDirtyFlags != 0) {
                    return true;
                }
                return false;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            try {
                // Bit 2 lies inside the mask 3 tested in executeBindings(), so the next pass resets every view.
                this.mDirtyFlags = 2L;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        // Called after the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 123 is handled. Any other id returns false and leaves the flags and views as
        // they were.
        if (123 == variableId) {
            // A value of another type throws ClassCastException here, before any flag is set.
            ContactListDraftItemViewProperty viewProperty = (ContactListDraftItemViewProperty) variable;
            synchronized (this) {
                try {
                    // OR keeps any bit already set. For example, 2 from invalidateAll becomes 3,
                    // and either value makes the next pass reset the views.
                    this.mDirtyFlags |= 1;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            // Both calls run after the lock is released, notifyPropertyChanged(123) before Z.
            notifyPropertyChanged(123);
            requestRebind();
            return true;
        }
        return false;
    }

    static {
        // Filled once at class load: six layout ids map to 10 through 15.
        viewIds.put(R.id.guidelineTop, 10);
        viewIds.put(R.id.guidelineStart, 11);
        viewIds.put(R.id.guidelineBottom, 12);
        viewIds.put(R.id.guidelineEnd, 13);
        viewIds.put(R.id.draftLabel, 14);
        viewIds.put(R.id.obvaTecLayout, 15);
    }
}

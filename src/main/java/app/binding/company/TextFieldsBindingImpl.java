/*
 * Binds title, subtitle and description text and a highlight flag to four text views. Each setter
 * stores its value, raises its own bit and requests a rebind. executeBindings then updates only
 * the views whose bit or the rebind-all bit is set. The highlight flag sets the subtitle and
 * description text colour and the badge's visibility.
 */
package app.binding.company;

import android.view.View;
import android.widget.TextView;

import com.welrerio.R;

public final class TextFieldsBindingImpl extends TextFieldsBinding  {

    public TextFieldsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView, TextView descriptionView, TextView badgeView) {
        super(bindingComponent, root, titleView, subtitleView, descriptionView, badgeView);
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter called during this pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean highlighted = this.highlighted;
        String description = this.description;
        String title = this.title;
        String subtitle = this.subtitle;
        int subtitleViewTextColor = 0;
        int descriptionViewTextColor;
        int badgeViewVisibility;
        // Mask 0x11 joins the highlight bit and rebind-all; safeUnbox turns a null Boolean into
        // false.
        if ((dirtyFlags & 0x11L) != 0) {

                // read highlighted
                final boolean isTrue = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
            // The bits 0x540 and 0x2a0 record which branch was taken, and they lie outside every
            // mask tested below.
            if((dirtyFlags & 0x11L) != 0) {
                if(isTrue) {
                        dirtyFlags |= 0x540L;
                }
                else {
                        dirtyFlags |= 0x2a0L;
                }
            }

                // read highlighted ? @color/gray_bdbdbd : @color/gray_757575
                descriptionViewTextColor = ((isTrue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(descriptionView, R.color.gray_bdbdbd)) : (androidx.databinding.ViewDataBinding.getColorFromResource(descriptionView, R.color.gray_757575)));
                // true gives gray_bdbdbd text and a VISIBLE badge; false or null gives gray_757575
                // text and a GONE badge.
                badgeViewVisibility = ((isTrue) ? (View.VISIBLE) : (View.GONE));
                subtitleViewTextColor = ((isTrue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(subtitleView, R.color.gray_bdbdbd)) : (androidx.databinding.ViewDataBinding.getColorFromResource(subtitleView, R.color.gray_757575)));
        } else {
            // These zeros are never applied, because the writes below use the same 0x11 mask that
            // sent control here.
            badgeViewVisibility = 0;
            descriptionViewTextColor = 0;
        }

        // Each view is written only under its own bit plus 0x10; for example, setTitle gives flags
        // 0x4, so only this check passes and only titleView changes.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.subtitleView.setTextColor(subtitleViewTextColor);
            this.descriptionView.setTextColor(descriptionViewTextColor);
            this.badgeView.setVisibility(badgeViewVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
    }
    // dirty flags: 0x1 highlighted, 0x2 description, 0x4 title, 0x8 subtitle, 0x10 rebind all
    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids 66, 35, 76 and 29 select highlighted, description, title and subtitle; other ids
        // return false.
        if (66 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (35 == variableId) {
            setDescription((String) variable);
        }
        else if (76 == variableId) {
            setTitle((String) variable);
        }
        else if (29 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setHighlighted(Boolean highlighted) {
        // The value is stored before the bit is raised, so the pass that sees bit 0x1 reads it.
        this.highlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }
    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        requestRebind();
    }
    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
    @Override
    public final void setDescription(String description) {
        this.description = description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }
}

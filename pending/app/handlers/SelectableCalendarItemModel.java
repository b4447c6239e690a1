/*
 * Epoxy data-binding model for a checkable calendar row with a title and a click listener. A full
 * bind writes all three values to binding variables 56, 120 and 83 and throws if the layout lacks
 * any of them. A bind against a previous model of the same type writes only the values that
 * differ. Equality, hashing and the diff look at onClick only for whether it is null, so replacing
 * one non-null listener with another leaves the model equal and writes no new listener.
 */
package app.handlers;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

public final class SelectableCalendarItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public boolean isChecked;
    public String title;
    /**
     * Compared only for null-ness; the listener's own equals and hashCode are never called.
     */
    public CompositeClickListener onClick;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    /**
     * Sets the values in the order isChecked, title, onClick. The first value the binding rejects
     * aborts the bind with IllegalStateException, which leaves the later variables unset.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(56, Boolean.valueOf(this.isChecked))) {
            throw new IllegalStateException("The attribute isChecked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(120, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(83, this.onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Diff bind: a previous model of another type falls back to a full bind. Each value is written
     * only when it differs, and the return value is not checked: isChecked by value, title with
     * null-safe equals, onClick by null-ness. Example: a previous title of null and a new title
     * "x" writes 120, while two distinct non-null onClick listeners write nothing.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof SelectableCalendarItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        SelectableCalendarItemModel selectableCalendarItemModel = (SelectableCalendarItemModel) previousModel;
        boolean isChecked = this.isChecked;
        if (isChecked != selectableCalendarItemModel.isChecked) {
            binding.setVariable(56, Boolean.valueOf(isChecked));
        }
        String title = this.title;
        if (title != null) {
            if (!title.equals(selectableCalendarItemModel.title)) {
                binding.setVariable(120, this.title);
            }
        } else if (selectableCalendarItemModel.title != null) {
            binding.setVariable(120, this.title);
        }
        CompositeClickListener compositeClickListener = this.onClick;
        if ((compositeClickListener == null) != (selectableCalendarItemModel.onClick == null)) {
            binding.setVariable(83, compositeClickListener);
        }
    }

    @Override
    public void onVisibilityStateChanged(int state, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    public final void setModelId(long id) {
        super.id(id);
    }

    /**
     * Runs after the bind. Epoxy's check compares the model with its state when it was added to
     * the controller and reports any difference with this message, so hashCode below is what the
     * check sees.
     */
    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Checks type and superclass equality first, then isChecked, title with null-safe equals, and
     * onClick by null-ness, returning false at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SelectableCalendarItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SelectableCalendarItemModel selectableCalendarItemModel = (SelectableCalendarItemModel) obj;
        selectableCalendarItemModel.getClass();
        if (this.isChecked != selectableCalendarItemModel.isChecked) {
            return false;
        }
        String title = this.title;
        if (title != null) {
            if (!title.equals(selectableCalendarItemModel.title)) {
                return false;
            }
        } else if (selectableCalendarItemModel.title != null) {
            return false;
        }
        return (this.onClick == null) == (selectableCalendarItemModel.onClick == null);
    }

    /**
     * Adds the model to the controller, then registers it for the state checks that handlePreBind
     * and handlePostBind run.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.contact_detail_item_selectable_calendar;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        return "ContactDetailItemSelectableCalendarBindingModel_{isChecked=" + this.isChecked + ", title=" + this.title + ", onClick=" + this.onClick + "}" + super.toString();
    }

    /**
     * Example: with super.hashCode() 0, isChecked true, title null and a non-null onClick, the
     * result is ((0 + 1) * 31 + 0) * 31 + 1 = 962.
     */
    @Override
    public final int hashCode() {
        int titleHash;
        int result = ((super.hashCode() * 28629151) + (this.isChecked ? 1 : 0)) * 31;
        String title = this.title;
        int onClickHash = 0;
        if (title != null) {
            titleHash = title.hashCode();
        } else {
            titleHash = 0;
        }
        int partial = (result + titleHash) * 31;
        if (this.onClick != null) {
            onClickHash = 1;
        }
        return partial + onClickHash;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}

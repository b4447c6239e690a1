/*
 * Epoxy data-binding model for one schedule event row, holding a title, a start date text, a
 * bottom-divider flag and a click listener. A full bind writes the four values to binding
 * variables 120, 111, 105 and 84 and throws if the layout rejects any of them. A bind against a
 * previous model of the same type writes only the values that changed. equals, hashCode and the
 * diff compare the listener only by whether it is null, so the identity checked around binding
 * ignores which listener is set.
 */
package app.handlers;

import app.personhistory.DisabledUrlItemClickListener;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

public final class ScheduleEventModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public boolean showDividerOnBottom;
    public String startDateText;
    public String title;
    /**
     * Replacing one non-null listener with another counts as no change, so a diff bind writes no
     * new listener to the view.
     */
    public DisabledUrlItemClickListener onClickListener;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    /**
     * Writes title, startDateText, showDividerOnBottom and onClickListener in that order. A
     * rejected id throws IllegalStateException and leaves the later variables unset; null strings
     * and a null listener are passed through as they are.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(120, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(111, this.startDateText)) {
            throw new IllegalStateException("The attribute startDateText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(105, Boolean.valueOf(this.showDividerOnBottom))) {
            throw new IllegalStateException("The attribute showDividerOnBottom was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(84, this.onClickListener)) {
            throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Falls back to a full bind when the previous model is of another type. Otherwise each
     * variable is written only on a change, and the result is not checked: strings with null-safe
     * equals, the flag by value, the listener by null-ness. Example: a previous startDateText
     * "9:00" and a new "10:00" writes 111, while an unchanged title writes nothing for 120.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ScheduleEventModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ScheduleEventModel scheduleEventModel = (ScheduleEventModel) previousModel;
        String title = this.title;
        if (title != null ? !title.equals(scheduleEventModel.title) : scheduleEventModel.title != null) {
            binding.setVariable(120, this.title);
        }
        String startDateText = this.startDateText;
        if (startDateText != null ? !startDateText.equals(scheduleEventModel.startDateText) : scheduleEventModel.startDateText != null) {
            binding.setVariable(111, this.startDateText);
        }
        boolean showDividerOnBottom = this.showDividerOnBottom;
        if (showDividerOnBottom != scheduleEventModel.showDividerOnBottom) {
            binding.setVariable(105, Boolean.valueOf(showDividerOnBottom));
        }
        DisabledUrlItemClickListener onClickListener = this.onClickListener;
        // The ternaries turn null-ness into 1 or 0, so only a switch between null and non-null
        // triggers the write.
        if ((onClickListener == null ? 1 : 0) != (scheduleEventModel.onClickListener == null ? 1 : 0)) {
            binding.setVariable(84, onClickListener);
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
     * Runs after the bind and reports, with this message, a model whose state changed while it was
     * being bound.
     */
    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before the bind and reports, with this message, a model that changed after it was added
     * to the controller.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns false at the first mismatch, in the order type, superclass, title, startDateText,
     * showDividerOnBottom, then listener null-ness. The same fields feed hashCode, so equal models
     * hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScheduleEventModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ScheduleEventModel scheduleEventModel = (ScheduleEventModel) obj;
        scheduleEventModel.getClass();
        String title = this.title;
        if (title == null ? scheduleEventModel.title != null : !title.equals(scheduleEventModel.title)) {
            return false;
        }
        String startDateText = this.startDateText;
        if (startDateText == null ? scheduleEventModel.startDateText != null : !startDateText.equals(scheduleEventModel.startDateText)) {
            return false;
        }
        if (this.showDividerOnBottom != scheduleEventModel.showDividerOnBottom) {
            return false;
        }
        DisabledUrlItemClickListener onClickListener = this.onClickListener;
        return (onClickListener == null ? 1 : 0) == (scheduleEventModel.onClickListener == null ? 1 : 0);
    }

    /**
     * Adds the model to the controller, then registers it for the checks in handlePreBind and
     * handlePostBind.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.contact_detail_item_schedule_event;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        return "ContactDetailItemScheduleEventBindingModel_{title=" + this.title + ", startDateText=" + this.startDateText + ", showDividerOnBottom=" + this.showDividerOnBottom + ", onClickListener=" + this.onClickListener + "}" + super.toString();
    }

    /**
     * Scales the superclass hash, then folds in each field with multiplier 31. Example with
     * super.hashCode() 0, both strings null, the divider shown and no listener: ((0 * 31 + 0) * 31
     * + 1) * 31 + 0 = 31.
     */
    @Override
    public final int hashCode() {
        int titleHash;
        int result = super.hashCode() * 28629151;
        String title = this.title;
        int startDateTextHash = 0;
        if (title != null) {
            titleHash = title.hashCode();
        } else {
            titleHash = 0;
        }
        int partial = (result + titleHash) * 31;
        String startDateText = this.startDateText;
        if (startDateText != null) {
            startDateTextHash = startDateText.hashCode();
        }
        return ((((partial + startDateTextHash) * 31) + (this.showDividerOnBottom ? 1 : 0)) * 31) + (this.onClickListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}

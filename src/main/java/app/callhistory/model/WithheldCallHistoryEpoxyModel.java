/*
 * Epoxy model for a withheld-number call history row. Unlike the other call history models it has
 * no listener, so its setters, equals, hashCode and toString cover only the history entry and the
 * divider flag. The setters call onMutation before writing, and equals and hashCode agree on those
 * two fields. This lets the validation in handlePreBind and handlePostBind detect a model changed
 * after it was added to a controller or during binding.
 */
package app.callhistory.model;

import android.annotation.SuppressLint;

import app.calllog.model.CallHistory;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

@SuppressLint("NonConstantResourceId")
public final class WithheldCallHistoryEpoxyModel extends WithheldCallHistoryItemModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Divider on by default. The direct setter is used, so building the model does not trigger
     * onMutation.
     */
    public WithheldCallHistoryEpoxyModel() {
        setShowDivider(true);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Catches state changes made by the bind code itself.
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.",
                position
        );
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position
        );
    }

    /**
     * Returns this instance whatever super.id returns.
     */
    @Override
    public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Same as id but typed to this class, so calls can keep chaining on it.
     */
    public WithheldCallHistoryEpoxyModel setItemId(long id) {
        super.id(id);
        return this;
    }

    /** Builder setters, as Epoxy's processor writes them for each attribute. */
    public WithheldCallHistoryEpoxyModel withheldCallHistory(CallHistory.UnknownCallHistory withheldCallHistory) {
        // onMutation precedes the write, so a change to an already added model is reported before
        // the entry is replaced.
        onMutation();
        this.withheldCallHistory = withheldCallHistory;
        return this;
    }

    public WithheldCallHistoryEpoxyModel showDivider(boolean showDivider) {
        onMutation();
        setShowDivider(showDivider);
        return this;
    }


    @Override
    public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public String toString() {
        // No listener label here, matching the two attributes this model compares.
        return
                "WithheldCallHistoryEpoxyModel_{withheldCallHistory="
                        + withheldCallHistory
                        + ", isDividerTopVisible="
                        + getShowDivider()
                        + "}"
                        + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.call_history_item_withheld;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WithheldCallHistoryEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        WithheldCallHistoryItemModel that = (WithheldCallHistoryEpoxyModel) o;
        CallHistory.UnknownCallHistory previousWithheldCallHistory;
        previousWithheldCallHistory = this.withheldCallHistory;
        // Null-safe comparison of the entry: both null is equal, and otherwise the entry's own
        // equals is used.
        if (previousWithheldCallHistory != null
                ? !previousWithheldCallHistory.equals(that.withheldCallHistory)
                : that.withheldCallHistory != null) {
            return false;
        }
        // Only two attributes decide equality here, since no listener is compared.
        if (getShowDivider() != that.getShowDivider()) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityStateChanged(int i, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public void onVisibilityChanged(float f1, float f2, int i1, int i2, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Added to the controller before the debug validation runs.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        int result;

        // 923521 == 31 * 31 * 31 * 31
        result = super.hashCode() * 923521;

        // Two steps after the super hash, matching equals. With a super hash of 0, an entry hash
        // of 5 and the divider shown: 5, then 31 * 5 + 1 = 156.
        result = 31 * result + (withheldCallHistory != null ? withheldCallHistory.hashCode() : 0);
        result = 31 * result + (getShowDivider() ? 1 : 0);
        return result;
    }
}

/*
 * Epoxy model for a plain telephone call history row, extending the base item model with chaining
 * setters, id overloads and value-based equality. Every setter routes through onMutation before
 * writing, and hashCode mixes exactly the fields equals compares. Together these let Epoxy's
 * pre-bind and post-bind validation notice a model altered after it was added to a controller. The
 * listener counts only as set or unset, so rebuilding it with a new instance does not by itself
 * make the model differ.
 */
package app.callhistory.model;

import app.calllog.model.CallHistory;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

public final class SimpleCallHistoryEpoxyModel extends SimpleCallHistoryItemModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public SimpleCallHistoryEpoxyModel() {
        // Divider shown by default; the plain setter bypasses onMutation, which the builder
        // setters call.
        setShowDivider(true);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Reports a model that was altered while it was being bound.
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
    public SimpleCallHistoryEpoxyModel setItemId(long id) {
        super.id(id);
        return this;
    }

    /** Builder setters, as Epoxy's processor writes them for each attribute. */
    public SimpleCallHistoryEpoxyModel simpleCallHistory(CallHistory.TelephoneCallHistory simpleCallHistory) {
        // onMutation comes first so Epoxy can refuse the write on an added model before the entry
        // changes.
        onMutation();
        this.simpleCallHistory = simpleCallHistory;
        return this;
    }

    public SimpleCallHistoryEpoxyModel showDivider(boolean showDivider) {
        onMutation();
        setShowDivider(showDivider);
        return this;
    }

    public SimpleCallHistoryEpoxyModel listener(CallHistoryListener listener) {
        onMutation();
        setListener(listener);
        return this;
    }

    @Override
    public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public String toString() {
        // Prints the entry, listener and divider flag, then the base model's own string.
        return
                "SimpleCallHistoryEpoxyModel_{simpleCallHistory="
                        + simpleCallHistory
                        + ", clickListener="
                        + getListener()
                        + ", isDividerTopVisible="
                        + getShowDivider()
                        + "}"
                        + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.call_history_item_simple;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SimpleCallHistoryEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        SimpleCallHistoryItemModel that = (SimpleCallHistoryEpoxyModel) o;
        CallHistory.TelephoneCallHistory previousSimpleCallHistory;
        previousSimpleCallHistory = this.simpleCallHistory;
        // A null-safe value check: both null matches, one null does not, and otherwise the entry's
        // equals decides.
        if (previousSimpleCallHistory != null
                ? !previousSimpleCallHistory.equals(that.simpleCallHistory)
                : that.simpleCallHistory != null) {
            return false;
        }
        // The listener matters only by presence: two distinct listeners still compare equal.
        if ((getListener() == null)
                != (that.getListener() == null)) {
            return false;
        }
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

        // Same fields as equals, in the same order. Example: a super hash of 0, an entry hash of
        // 2, no listener and no divider give 0, 2, 62, then 1922.
        result = 31 * result + (simpleCallHistory != null ? simpleCallHistory.hashCode() : 0);
        result = 31 * result + (getListener() != null ? 1 : 0);
        result = 31 * result + (getShowDivider() ? 1 : 0);
        return result;
    }
}

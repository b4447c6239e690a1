package ui.epoxy.model;

import app.finance.format.FinanceInfoChildValueItem;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import app.analytics.event.Tracker;
import app.injection.FinanceAndPerformanceTracker;
import app.injection.FinanceItemListener;

/**
 * Epoxy model for a telephone link child row. item is compared by value. listener,
 * financeAndPerformanceTracker and tracker are compared only by whether they are null, and
 * hashCode follows the same rule.
 */
public final class FinanceInfoChildValueLinkTelephoneModel extends TrackedActionItemModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FinanceInfoChildValueLinkTelephoneModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FinanceInfoChildValueLinkTelephoneModel financeInfoChildValueLinkTelephoneModel = (FinanceInfoChildValueLinkTelephoneModel) obj;
        FinanceInfoChildValueItem financeInfoChildValueItem = this.item;
        // A null item equals only a null item. Otherwise item.equals decides.
        if (financeInfoChildValueItem == null ? financeInfoChildValueLinkTelephoneModel.item != null : !financeInfoChildValueItem.equals(financeInfoChildValueLinkTelephoneModel.item)) {
            return false;
        }
        if ((this.listener == null) != (financeInfoChildValueLinkTelephoneModel.listener == null)) {
            return false;
        }
        if ((this.financeAndPerformanceTracker == null) != (financeInfoChildValueLinkTelephoneModel.financeAndPerformanceTracker == null)) {
            return false;
        }
        return (this.tracker == null) == (financeInfoChildValueLinkTelephoneModel.tracker == null);
    }

    @Override
    public final int hashCode() {
        // Keep this in step with equals: each field checked there adds one term, in the same
        // order. With a super hash of 0, a null item, no listener, and both trackers set: ((0 * 31
        // + 0) * 31 + 1) * 31 + 1 = 32.
        int hashCode = super.hashCode() * 28629151;
        FinanceInfoChildValueItem financeInfoChildValueItem = this.item;
        return ((((((hashCode + (financeInfoChildValueItem != null ? financeInfoChildValueItem.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0)) * 31) + (this.financeAndPerformanceTracker != null ? 1 : 0)) * 31) + (this.tracker != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FinanceInfoChildValueEpoxyLinkTelephoneModel_{item=");
        builder.append(this.item);
        builder.append(", listener=");
        builder.append(this.listener);
        builder.append(", financeAndPerformanceTracker=");
        builder.append(this.financeAndPerformanceTracker);
        builder.append(", tracker=");
        builder.append(this.tracker);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.company_detail_item_finance_and_performance_info_child_link;
    }

    public final FinanceInfoChildValueLinkTelephoneModel listener(FinanceItemListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final FinanceInfoChildValueLinkTelephoneModel item(FinanceInfoChildValueItem item) {
        onMutation();
        this.item = item;
        return this;
    }

    public final FinanceInfoChildValueLinkTelephoneModel financeAndPerformanceTracker(FinanceAndPerformanceTracker financeAndPerformanceTracker) {
        onMutation();
        this.financeAndPerformanceTracker = financeAndPerformanceTracker;
        return this;
    }

    public final FinanceInfoChildValueLinkTelephoneModel tracker(Tracker tracker) {
        onMutation();
        this.tracker = tracker;
        return this;
    }

    @Override
    public final FinanceInfoChildValueLinkTelephoneModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final FinanceInfoChildValueLinkTelephoneModel id(CharSequence key) {
        super.id(key);
        return this;
    }
}

package ui.epoxy.model;

import app.finance.format.FinanceInfoChildValueItem;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import app.injection.FinanceAndPerformanceTracker;
import app.injection.FinanceItemListener;

/**
 * Epoxy model for a link child row. equals and hashCode compare item by value, but listener and
 * tracker only by whether they are null. Replacing one non-null listener with another does not
 * count as a change.
 */
public final class FinanceInfoChildValueLinkModel extends ActionItemModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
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
        if (!(obj instanceof FinanceInfoChildValueLinkModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FinanceInfoChildValueLinkModel financeInfoChildValueLinkModel = (FinanceInfoChildValueLinkModel) obj;
        FinanceInfoChildValueItem financeInfoChildValueItem = this.item;
        // A null item equals only a null item. Otherwise item.equals decides.
        if (financeInfoChildValueItem == null ? financeInfoChildValueLinkModel.item != null : !financeInfoChildValueItem.equals(financeInfoChildValueLinkModel.item)) {
            return false;
        }
        if ((this.listener == null) != (financeInfoChildValueLinkModel.listener == null)) {
            return false;
        }
        return (this.tracker == null) == (financeInfoChildValueLinkModel.tracker == null);
    }

    @Override
    public final int hashCode() {
        // Keep this in step with equals: a field compared there must feed the hash the same way.
        // With a super hash of 0, a null item, a listener and no tracker: ((0 + 0) * 31 + 1) * 31
        // + 0 = 31.
        int hashCode = super.hashCode() * 28629151;
        FinanceInfoChildValueItem financeInfoChildValueItem = this.item;
        return ((((hashCode + (financeInfoChildValueItem != null ? financeInfoChildValueItem.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0)) * 31) + (this.tracker != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FinanceInfoChildValueLinkEpoxyModel_{item=");
        builder.append(this.item);
        builder.append(", listener=");
        builder.append(this.listener);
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

    public final FinanceInfoChildValueLinkModel listener(FinanceItemListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final FinanceInfoChildValueLinkModel item(FinanceInfoChildValueItem item) {
        onMutation();
        this.item = item;
        return this;
    }

    public final FinanceInfoChildValueLinkModel tracker(FinanceAndPerformanceTracker tracker) {
        onMutation();
        this.tracker = tracker;
        return this;
    }

    @Override
    public final FinanceInfoChildValueLinkModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final FinanceInfoChildValueLinkModel id(CharSequence key) {
        super.id(key);
        return this;
    }
}

/*
 * An Epoxy data-binding model for the securities-report footer of a company's finance and
 * performance section. It builds on TextActionModel, which holds its item, listener and tracker.
 * Each setter calls onMutation before writing, and the setters and id overloads return this
 * concrete type for chaining. Equality compares item by value, and listener and tracker only by
 * presence.
 */
package ui.epoxy.model;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import app.analytics.event.Tracker;
import app.injection.FinanceItemListener;
import app.finance.format.SecuritiesReportLinkState;

public final class FinanceInfoFooterSecuritiesReportEpoxyModel extends TextActionModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public final void useFooterId() {
        // Every model given this id shares the string id footer.
        super.id("footer");
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FinanceInfoFooterSecuritiesReportEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FinanceInfoFooterSecuritiesReportEpoxyModel that = (FinanceInfoFooterSecuritiesReportEpoxyModel) o;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        // Two models with different non-null listeners, or different non-null trackers, still
        // compare equal.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return (tracker == null) == (that.tracker == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // For base hash h and item hash i, with listener and tracker both set, the result is ((h *
        // 28629151 + i) * 31 + 1) * 31 + 1.
        result = result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (tracker != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "FinanceInfoFooterSecuritiesReportEpoxyModel_{" +
                "item=" + item +
                ", listener=" + listener +
                ", tracker=" + tracker +
                "}" + super.toString();
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.company_detail_finance_and_performance_footer_securities_report;
    }

    public final FinanceInfoFooterSecuritiesReportEpoxyModel item(SecuritiesReportLinkState.SecuritiesReportLink item) {
        // onMutation comes first, so Epoxy's change check catches a setter call on a model already
        // added to a controller. A null item is accepted.
        onMutation();
        this.item = item;
        return this;
    }

    public final FinanceInfoFooterSecuritiesReportEpoxyModel listener(FinanceItemListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final FinanceInfoFooterSecuritiesReportEpoxyModel tracker(Tracker tracker) {
        onMutation();
        this.tracker = tracker;
        return this;
    }

    @Override
    public final FinanceInfoFooterSecuritiesReportEpoxyModel id(long id) {
        // Narrows the return type to this class, so setters can follow an id call.
        super.id(id);
        return this;
    }

    @Override
    public final FinanceInfoFooterSecuritiesReportEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }
}

/*
 * An Epoxy data-binding model for a parent section row in a company's finance and performance
 * info. It builds on FinanceSectionModel, which holds its item, listener and secondaryListener.
 * Each setter calls onMutation before writing and, like the id overloads, returns this class for
 * chaining. Equality compares item by value, and the two listeners only by presence.
 */
package ui.epoxy.model;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import app.injection.FinanceAndPerformanceTracker;
import app.injection.FinanceItemListener;
import app.finance.format.FinanceInfoSectionItem;

public final class FinanceInfoParentSectionEpoxyModel extends FinanceSectionModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public final void useSectionId(String sectionId) {
        // The given section id becomes the model id, so two sections that pass the same string
        // share an id.
        super.id(sectionId);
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
        if (!(o instanceof FinanceInfoParentSectionEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FinanceInfoParentSectionEpoxyModel that = (FinanceInfoParentSectionEpoxyModel) o;
        // item decides equality through its own equals, and a null item matches only another null
        // item.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        // Swapping one non-null secondaryListener for another keeps the models equal.
        return (secondaryListener == null) == (that.secondaryListener == null);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // For base hash h and item hash i, with listener set and no secondaryListener, the result
        // is ((h * 28629151 + i) * 31 + 1) * 31 + 0.
        result = result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (secondaryListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "FinanceInfoParentSectionEpoxyModel_{" +
                "item=" + item +
                ", listener=" + listener +
                ", tracker=" + secondaryListener +
                "}" + super.toString();
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.company_detail_item_finance_and_performance_info_parent_section;
    }

    public final FinanceInfoParentSectionEpoxyModel item(FinanceInfoSectionItem item) {
        // A null item is accepted and counts as distinct from any item in equals.
        onMutation();
        this.item = item;
        return this;
    }

    public final FinanceInfoParentSectionEpoxyModel listener(FinanceItemListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final FinanceInfoParentSectionEpoxyModel secondaryListener(FinanceAndPerformanceTracker secondaryListener) {
        onMutation();
        this.secondaryListener = secondaryListener;
        return this;
    }

    @Override
    public final FinanceInfoParentSectionEpoxyModel id(long id) {
        // Returns this class rather than EpoxyModel, so setters can follow an id call.
        super.id(id);
        return this;
    }

    @Override
    public final FinanceInfoParentSectionEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }
}

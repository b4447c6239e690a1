package app.personhistory;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

/**
 * Epoxy model for the eight-source history row. It has no fields of its own, so equality and
 * hashing defer entirely to the base class.
 */
public final class TelvaViaHistoryEightSourceEpoxyModel extends TelvaViaHistoryBaseEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    /**
     * handlePostBind runs during bind and handlePreBind before it. Each checks the model against
     * its position with a message naming its own phase.
     */
    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TelvaViaHistoryEightSourceEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((TelvaViaHistoryEightSourceEpoxyModel) obj).getClass();
        return true;
    }

    /**
     * Adds this model to the controller first, then checks it in debug builds.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Scales the base hash only, which matches equals relying on super.equals.
     */
    @Override
    public final int hashCode() {
        return super.hashCode() * 923521;
    }

    /**
     * Layout inflated for this row. This is what sets it apart from the exchange and news
     * variants, along with the base class and toString.
     */
    @Override
    protected final int getDefaultLayout() {
        return R.layout.person_detail_item_biz_card_history_eight_source;
    }

    /**
     * Delegates to the base, then returns this model so calls can be chained.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        return "TelvaViaHistoryEightSourceEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    public TelvaViaHistoryEightSourceEpoxyModel(UserListViewModel viewModel, int index) {
        super(viewModel, index);
    }
}

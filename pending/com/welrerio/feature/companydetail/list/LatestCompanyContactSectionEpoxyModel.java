package com.welrerio.feature.companydetail.list;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import com.welrerio.domain.entity.CompanyId;
import com.welrerio.feature.companydetail.CompanyDetailViewModel;

import companydetail.action.FirstPageCompanyContactListFetchActionCreator;

/**
 * This adds only a layout and the Epoxy hooks on top of LatestContactEpoxyModel. All compared and
 * hashed state lives in the parent.
 */
public final class LatestCompanyContactSectionEpoxyModel extends LatestContactEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    public LatestCompanyContactSectionEpoxyModel(LifecycleOwner lifecycleOwner, CompanyId companyId, CompanyDetailViewModel viewModel, LatestCompanyContactEpoxyController companyController, LatestContactEpoxyModel.LatestContactListener latestContactListener, FirstPageCompanyContactListFetchActionCreator listFetchActionCreator) {
        super(lifecycleOwner, companyId, viewModel, companyController, latestContactListener, listFetchActionCreator);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.company_detail_item_latest_company_contact_section;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Epoxy throws here if the model changed after it was added to the controller but before
        // it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Epoxy throws here if the hash now differs from the one recorded at add time, meaning the
        // bind call mutated the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final EpoxyModel id(long j) {
        // Returning this keeps chained calls on this model.
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void onVisibilityStateChanged(int i, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LatestCompanyContactSectionEpoxyModel)) {
            return false;
        }
        // Equal parents are enough, because this class adds nothing to compare.
        if (super.equals(obj)) {
            ((LatestCompanyContactSectionEpoxyModel) obj).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return "LatestCompanyContactSectionEpoxyModel_{}" + super.toString();
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4. A super hash of 3 gives 2770563. The result stays consistent with equals
        // because only parent state is used.
        return super.hashCode() * 923521;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The hash recorded here is what handlePreBind and handlePostBind compare against.
        addWithDebugValidation(controller);
    }
}

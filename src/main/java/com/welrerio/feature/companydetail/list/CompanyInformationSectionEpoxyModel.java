/*
 * Epoxy model for the company information section of the company detail list. It passes every
 * constructor argument to InformationEpoxyModel and adds the layout choice and Epoxy's debug
 * checks on top. addTo records the model's hash with the controller, and the pre-bind and
 * post-bind hooks compare the current hashCode against that record. Any hashed state that changes
 * between adding and the end of binding therefore throws. The class adds no fields, so equality
 * and hashing come from the parent.
 */
package com.welrerio.feature.companydetail.list;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import app.companydetail.follow.FollowButtonStore;
import data.local.CompanyAnalysisReportOnMemoryDataSource;

public final class CompanyInformationSectionEpoxyModel extends InformationEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    public CompanyInformationSectionEpoxyModel(LifecycleOwner lifecycle, FollowButtonStore followButtonStore, InformationEpoxyModel.InformationListener listener, CompanyAnalysisReportOnMemoryDataSource analysisReportOnMemoryDataSource) {
        super(lifecycle, followButtonStore, listener, analysisReportOnMemoryDataSource);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.company_detail_item_company_information_section;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Epoxy throws here if the model changed after it was added to the controller but before
        // it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Checked again after binding, so a model that alters its own state while binding is caught.
     */
    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Returns this so calls keep chaining on the same instance.
     */
    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Left empty without calling super, so the parent's visibility handling does not run for this
     * model.
     */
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
        if (!(obj instanceof CompanyInformationSectionEpoxyModel)) {
            return false;
        }
        // With no fields of its own, equality is exactly the parent's equality once the type
        // matches.
        if (super.equals(obj)) {
            ((CompanyInformationSectionEpoxyModel) obj).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return "CompanyInformationSectionEpoxyModel_{}" + super.toString();
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power. Multiplying only the parent hash keeps equal models at
        // equal hashes, and the bind-time validation depends on that.
        return super.hashCode() * 923521;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Order matters: the parent adds the model first, then its hash is recorded for the bind
        // hooks to compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
}

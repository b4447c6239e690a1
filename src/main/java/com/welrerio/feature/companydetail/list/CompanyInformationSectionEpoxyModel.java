package com.welrerio.feature.companydetail.list;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import app.companydetail.follow.FollowButtonStore;
import data.local.CompanyEmailCache;

/**
 * This adds only a layout and the Epoxy hooks. Equality, hash and bound state all come from
 * InformationEpoxyModel.
 */
public final class CompanyInformationSectionEpoxyModel extends InformationEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    public CompanyInformationSectionEpoxyModel(LifecycleOwner lifecycle, FollowButtonStore followButtonStore, InformationEpoxyModel.InformationListener listener, CompanyEmailCache companyEmailCache) {
        super(lifecycle, followButtonStore, listener, companyEmailCache);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.company_detail_item_company_information_section;
    }

    @Override
    public final void onVisibilityStateChanged(int i, EpoxyHolder epoxyHolder) {
        // The cast throws ClassCastException if another holder type arrives. The callback itself
        // does nothing.
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) epoxyHolder;
    }

    @Override
    public final void onHolderEvent(EpoxyHolder epoxyHolder) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(int i, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Epoxy throws here if the hash now differs from the one recorded at add time, meaning the
        // bind call mutated the model.
        validateStateHasNotChangedSinceAdded(i, "The model was changed during the bind call.");
    }

    @Override
    public final void handlePreBind(int i, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // This check runs before binding and catches changes made after addTo.
        validateStateHasNotChangedSinceAdded(i, "The model was changed between being added to the controller and being bound.");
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
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    }

    @Override
    public final void unbind(Object obj) {
        super.unbind((DataBindingEpoxyModel.DataBindingHolder) obj);
    }

    @Override
    public final void unbind(EpoxyHolder epoxyHolder) {
        super.unbind((DataBindingEpoxyModel.DataBindingHolder) epoxyHolder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CompanyInformationSectionEpoxyModel)) {
            return false;
        }
        // The class has no fields of its own, so equality reduces to the parent's.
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
        // 923521 is 31^4. A super hash of 2 gives 1847042, and larger values wrap on int overflow.
        return super.hashCode() * 923521;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        // This records the hash that the pre-bind and post-bind checks compare against, so
        // anything read during binding must feed hashCode.
        addWithDebugValidation(controller);
    }
}

/*
 * Epoxy model for one latest contact row in the company detail list, built on
 * CompanyContactEpoxyModel. It sets the parent's state, userUseCase and listener fields through
 * chained setters, and each setter calls onMutation first so Epoxy can reject changes once the
 * model is in a controller. equals and hashCode compare state by value, but userUseCase and
 * listener only by whether they are null. Swapping one non-null listener for another therefore
 * leaves the model equal. The bind hooks use the same hashCode to detect changes made after addTo.
 */
package com.welrerio.feature.companydetail.list;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import com.welrerio.feature.companydetail.LatestCompanyContactState;

public final class LatestCompanyContactEpoxyModel extends CompanyContactEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public final int getDefaultLayout() {
        return R.layout.company_detail_item_latest_company_contact;
    }

    /**
     * Runs after binding, so a state change made inside the bind call is caught.
     */
    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Declared to return this class so the setters below can follow id in one chain.
     */
    @Override
    public final LatestCompanyContactEpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final LatestCompanyContactEpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, DataBindingEpoxyModel.DataBindingHolder holder) {
        super.onVisibilityChanged(f, f2, i, i2, holder);
    }

    @Override
    public final void onVisibilityStateChanged(int i, DataBindingEpoxyModel.DataBindingHolder holder) {
        // The callback itself does nothing.
        super.onVisibilityStateChanged(i, holder);
    }

    @Override
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    public final LatestCompanyContactEpoxyModel state(LatestCompanyContactState state) {
        // Must come before the assignment, so a forbidden change is caught before the field is
        // altered.
        onMutation();
        this.state = state;
        return this;
    }

    public final LatestCompanyContactEpoxyModel userUseCase(app.user.UserUseCase userUseCase) {
        onMutation();
        this.userUseCase = userUseCase;
        return this;
    }

    public final LatestCompanyContactEpoxyModel listener(CompanyContactEpoxyModel.CompanyContactItemListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LatestCompanyContactEpoxyModel)) {
            return false;
        }
        if (super.equals(obj)) {
            LatestCompanyContactEpoxyModel latestCompanyContactEpoxyModel = (LatestCompanyContactEpoxyModel) obj;
            latestCompanyContactEpoxyModel.getClass();
            LatestCompanyContactState latestCompanyContactState = this.state;
            // Null-safe comparison: two null states are equal, and otherwise state.equals decides.
            if (latestCompanyContactState == null ? latestCompanyContactEpoxyModel.state == null : latestCompanyContactState.equals(latestCompanyContactEpoxyModel.state)) {
                // Only presence is compared for these two fields, matching the 0 or 1 each adds in
                // hashCode.
                return (this.userUseCase == null) == (latestCompanyContactEpoxyModel.userUseCase == null) &&
                        (this.listener == null) == (latestCompanyContactEpoxyModel.listener == null);
            }
            return false;
        }
        return false;
    }

    @Override
    public final String toString() {
        return "LatestCompanyContactEpoxyModel_{state=" + this.state + ", userUseCase=" + this.userUseCase + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth power. For example, parent hash 0, state hash 2, userUseCase
        // set and listener null give ((0 + 2) * 31 + 1) * 31 + 0 = 1953. Larger values wrap around
        // in int arithmetic.
        int super_exist = super.hashCode() * 28629151;
        LatestCompanyContactState latestCompanyContactState = this.state;
        int state_exist = latestCompanyContactState != null ? latestCompanyContactState.hashCode() : 0;
        return ((((super_exist + state_exist) * 31) + (this.userUseCase == null ? 0 : 1)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The parent adds the model before its hash is recorded, and that recorded hash is what
        // handlePreBind and handlePostBind compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
}

package companydetail.ui;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import com.welrerio.domain.entity.CompanyId;
import com.welrerio.feature.companydetail.CompanyDetailStore;
import com.welrerio.feature.companydetail.list.FamiliarUsersEpoxyModel;
import companydetail.action.CompanyFamiliarUsersFetchActionCreator;

/**
 * Model with no attributes of its own. Layout is fixed here, while equality, hashing and binding
 * defer to the superclass.
 */
public final class CompanyFamiliarUsersSectionEpoxyModel extends FamiliarUsersEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public CompanyFamiliarUsersSectionEpoxyModel(LifecycleOwner lifecycleOwner, CompanyDetailStore companyDetailStore, UserListAdapter companyUserListAdapter, CompanyId companyId, CompanyFamiliarUsersFetchActionCreator companyFamiliarUsersFetchActionCreator) {
        super(lifecycleOwner, companyDetailStore, companyUserListAdapter, companyId, companyFamiliarUsersFetchActionCreator);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.company_detail_item_company_familiar_users_section;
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
    public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Requires this exact class, so a plain superclass instance with equal fields is not equal
        // to it.
        return obj instanceof CompanyFamiliarUsersSectionEpoxyModel && super.equals(obj);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The model is added to the controller first, then checked by the debug validation.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4. For example, a super hash of 2 gives 1847042. Larger values wrap in int
        // arithmetic.
        return super.hashCode() * 923521;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this so chained calls keep this subtype.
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
        return "CompanyFamiliarUsersSectionEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void bind(DataBindingEpoxyModel.DataBindingHolder view) {
        super.bind(view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    }
}

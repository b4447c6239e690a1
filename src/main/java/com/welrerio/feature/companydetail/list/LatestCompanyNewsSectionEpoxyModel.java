/*
 * Epoxy model for the latest company news section of the company detail list.
 * CompanyDetailListItemModel receives all eight constructor arguments in the order given and does
 * the section's work. This class supplies the layout and Epoxy's debug checks. addTo records the
 * hash with the controller, and handlePreBind and handlePostBind compare the current hash against
 * that record, throwing if it changed between adding and the end of binding. The class has no
 * fields of its own, so equals and hashCode follow the parent's.
 */
package com.welrerio.feature.companydetail.list;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import com.welrerio.domain.entity.CompanyId;

import app.news.mapping.NewsClickHandler;
import companynews.action.CompanyLatestNewsListFetchActionCreator;
import app.image.ImageLoader;
import app.settings2.SettingsHolder;
import app.companydetail4.CompanyLatestNewsListFetchStateStore;

public final class LatestCompanyNewsSectionEpoxyModel extends CompanyDetailListItemModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    /**
     * The second and third parameters are handed to the parent in the same positions, whatever
     * their names.
     */
    public LatestCompanyNewsSectionEpoxyModel(LifecycleOwner lifecycleOwner, CompanyLatestNewsListFetchStateStore fetchActionCreators, CompanyLatestNewsListFetchActionCreator store, ImageLoader imageLoader, NewsClickHandler newsClickHandler, SettingsHolder settingsHolder, CompanyDetailListItemModel.ItemClickListener itemClickListener, CompanyId companyId) {
        super(lifecycleOwner, fetchActionCreators, store, imageLoader, newsClickHandler, settingsHolder, itemClickListener, companyId);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.company_detail_item_latest_company_news_section;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Epoxy throws here if the model changed after it was added to the controller but before
        // it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Runs after binding, so a model that changes itself during bind is caught.
     */
    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Returns this so chained calls stay on this instance.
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
     * Empty without calling super, so the parent's visibility handling does not run here.
     */
    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    /**
     * Likewise empty, so visibility state changes are ignored for this model.
     */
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
        if (!(obj instanceof LatestCompanyNewsSectionEpoxyModel)) {
            return false;
        }
        // Once the type matches, equality is decided entirely by the parent.
        if (super.equals(obj)) {
            ((LatestCompanyNewsSectionEpoxyModel) obj).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return "LatestCompanyNewsSectionEpoxyModel_{}" + super.toString();
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power. Equal parents give equal hashes here, and the
        // bind-time validation relies on that.
        return super.hashCode() * 923521;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Order matters: the parent adds the model first, then the hash is recorded for the bind
        // hooks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
}

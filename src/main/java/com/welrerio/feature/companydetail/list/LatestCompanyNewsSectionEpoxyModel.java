package com.welrerio.feature.companydetail.list;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import com.welrerio.domain.entity.CompanyId;

import app.news.mapping.NewsClickHandler;
import companynews.action.CompanyLatestNewsListFetchActionCreator;
import app.image.ImageLoader;
import app.settings2.SettingsHolder;
import app.companydetail4.CompanyFinanceStore;

/**
 * This adds only a layout and the Epoxy hooks on top of CompanyDetailListItemModel. Equality and
 * hash are the parent's.
 */
public final class LatestCompanyNewsSectionEpoxyModel extends CompanyDetailListItemModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    public LatestCompanyNewsSectionEpoxyModel(LifecycleOwner lifecycleOwner, CompanyFinanceStore fetchActionCreators, CompanyLatestNewsListFetchActionCreator store, ImageLoader imageLoader, NewsClickHandler newsClickHandler, SettingsHolder settingsHolder, CompanyDetailListItemModel.ItemClickListener itemClickListener, CompanyId companyId) {
        super(lifecycleOwner, fetchActionCreators, store, imageLoader, newsClickHandler, settingsHolder, itemClickListener, companyId);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.company_detail_item_latest_company_news_section;
    }

    @Override
    public final void onVisibilityStateChanged(int i, EpoxyHolder epoxyHolder) {
        // The cast throws ClassCastException for a wrong holder type. The callback itself does
        // nothing.
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) epoxyHolder;
    }

    @Override
    public final void onHolderEvent(EpoxyHolder epoxyHolder) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) epoxyHolder;
    }

    @Override
    public final void handlePostBind(int i, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Epoxy throws if the model's hash changed while it was being bound.
        validateStateHasNotChangedSinceAdded(i, "The model was changed during the bind call.");
    }

    @Override
    public final void handlePreBind(int i, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        // Epoxy throws if the model changed after addTo and before it was bound.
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
        if (!(obj instanceof LatestCompanyNewsSectionEpoxyModel)) {
            return false;
        }
        // This class has no fields, so the parent's equals decides.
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
        // 923521 is 31^4. A super hash of 1 gives 923521. Equal models keep equal hashes because
        // only the parent hash is scaled.
        return super.hashCode() * 923521;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        // This records the add-time hash, so any field the parent reads while binding must take
        // part in its hashCode.
        addWithDebugValidation(controller);
    }
}

package companydetail.ui;

import android.view.View;

import app.companyinfo2.CompanyInfoViewState;

import com.welrerio.feature.companydetail.list.InformationEpoxyModel;

public final class CompanyDetailLongClickListener implements View.OnLongClickListener {
    public final InformationEpoxyModel presenter;
    public final CompanyInfoViewState.LoadedState.InfoSectionViewProperty item;

    public CompanyDetailLongClickListener(InformationEpoxyModel informationEpoxyModel, CompanyInfoViewState.LoadedState.InfoSectionViewProperty infoSectionViewProperty) {
        this.presenter = informationEpoxyModel;
        this.item = infoSectionViewProperty;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The address text is handed to the listener's long-press copy of the address.
        this.presenter.getListener().onMoreClick(this.item.getCompanyAddress().getValue());
        // Returning true marks the long click as consumed.
        return true;
    }
}

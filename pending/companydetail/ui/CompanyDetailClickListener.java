package companydetail.ui;

import android.view.View;

import app.companyinfo2.CompanyInfoViewState;
import app.handlers.SelectionSubscriber;

import com.welrerio.domain.entity.QuataVan;
import com.welrerio.feature.companydetail.list.InformationEpoxyModel;

/**
 * One listener serves two click kinds, selected by type. owner and payload are cast to whatever
 * that kind expects.
 */
public final class CompanyDetailClickListener implements View.OnClickListener {
    public final Object owner;
    public final int type;
    public final Object payload;

    public CompanyDetailClickListener(Object owner, int type, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // For type 0, owner must be an InformationEpoxyModel and payload an
            // InfoSectionViewProperty. Other types throw ClassCastException.
            case 0:
                InformationEpoxyModel model = (InformationEpoxyModel) this.owner;

                CompanyInfoViewState.LoadedState.FinanceInfo.Exist finance =
                        (CompanyInfoViewState.LoadedState.FinanceInfo.Exist)
                                ((CompanyInfoViewState.LoadedState.InfoSectionViewProperty) this.payload).getFinanceViewProperty();

                model.getListener().onReportClick(
                        finance);
                break;

            // Any type other than 0 lands here. owner must then be a SelectionSubscriber and
            // payload a RenewalTelvaViaNews.
            default:
                SelectionSubscriber subscriber = (SelectionSubscriber) this.owner;

                QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews renewalTelvaViaNews =
                        (QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews) this.payload;

                subscriber.invoke(renewalTelvaViaNews);
                break;
        }
    }
}

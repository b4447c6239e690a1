/*
 * Abstract base for the finance row binding. It holds the five row views as final fields set once
 * in the constructor. It also holds two mutable variables that the subclass setters write and its
 * executeBindings reads. The base call declares no observed local fields, since neither variable
 * is observable.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.feature.companydetail.finance.FiscalChildTextView;

import app.finance.format.FinanceInfoChildValueItem;

public abstract class CompanyInfoViewHolder
        extends androidx.databinding.ViewDataBinding {

    /**
     * Drives the section label and the divider's last-row state; when null, the label is cleared.
     */
    public FinanceInfoChildValueItem viewModel;
    /**
     * Drives the three value texts; when null, each text receives null.
     */
    public FinanceInfoChildValueItem.DisplayTextData.AssetDisplayText childModel;
    public final FiscalChildTextView paidInCapitalText;
    public final ConstraintLayout rootLayout;
    public final FiscalChildTextView shareholdersEquityText;
    public final TextView sectionLabel;
    public final FiscalChildTextView totalAssetsText;

    public CompanyInfoViewHolder(androidx.databinding.DataBindingComponent bindingComponent, View view, FiscalChildTextView paidInCapitalText, ConstraintLayout rootLayout, FiscalChildTextView shareholdersEquityText, TextView sectionLabel, FiscalChildTextView totalAssetsText) {
        super(bindingComponent, view, 0);
        this.paidInCapitalText = paidInCapitalText;
        this.rootLayout = rootLayout;
        this.shareholdersEquityText = shareholdersEquityText;
        this.sectionLabel = sectionLabel;
        this.totalAssetsText = totalAssetsText;
    }

    public abstract void setChildModel(FinanceInfoChildValueItem.DisplayTextData.AssetDisplayText childModel);

    public abstract void setViewModel(FinanceInfoChildValueItem viewModel);
}

/*
 * Abstract data-binding holder for a company information screen. It keeps final references to a
 * toolbar, a summary text, a constraint container, a linear container and a set of
 * TextWithTitleItemView rows, plus a mutable CompanyInformationViewProperty. The constructor only
 * stores what it is handed. What the views show is left to whichever class implements
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.viewcomponent.textwithtitleitemview.TextWithTitleItemView;

import app.companyinfo2.CompanyInformationViewProperty;

public abstract class BaseInfoBinding extends androidx.databinding.ViewDataBinding {

    public final TextWithTitleItemView nameItem;
    public final TextWithTitleItemView addressItem;
    public final TextWithTitleItemView phoneItem;
    public final TextWithTitleItemView websiteItem;
    public final TextWithTitleItemView emailItem;
    public final ConstraintLayout infoContainer;
    public final TextView summaryText;
    public final LinearLayout itemsContainer;
    public final TextWithTitleItemView foundedItem;
    public final TextWithTitleItemView capitalItem;
    public final TextWithTitleItemView employeesItem;
    public final TextWithTitleItemView revenueItem;
    public final TextWithTitleItemView profitItem;
    public final TextWithTitleItemView industryItem;
    public final TextWithTitleItemView headquartersItem;
    public final TextWithTitleItemView fiscalItem;
    public final TextWithTitleItemView tagItem;
    public final TextWithTitleItemView linkItem;
    public final Toolbar toolbar;
    public final TextWithTitleItemView extraItem;
    /**
     * Not final, unlike the view fields, so it can be replaced after construction. The constructor
     * leaves it null.
     */
    public CompanyInformationViewProperty viewModel;

    public BaseInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextWithTitleItemView nameItem, TextWithTitleItemView addressItem, TextWithTitleItemView phoneItem, TextWithTitleItemView websiteItem, TextWithTitleItemView emailItem, ConstraintLayout infoContainer, TextView summaryText, LinearLayout itemsContainer, TextWithTitleItemView foundedItem, TextWithTitleItemView capitalItem, TextWithTitleItemView employeesItem, TextWithTitleItemView revenueItem, TextWithTitleItemView profitItem, TextWithTitleItemView industryItem, TextWithTitleItemView headquartersItem, TextWithTitleItemView fiscalItem, TextWithTitleItemView tagItem, TextWithTitleItemView linkItem, Toolbar toolbar, TextWithTitleItemView extraItem) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, so onFieldChange
        // gets no slots at this level.
        super(bindingComponent, root, 0);
        // Each view is stored exactly as given; the constructor neither checks for null nor
        // inflates anything.
        this.nameItem = nameItem;
        this.addressItem = addressItem;
        this.phoneItem = phoneItem;
        this.websiteItem = websiteItem;
        this.emailItem = emailItem;
        this.infoContainer = infoContainer;
        this.summaryText = summaryText;
        this.itemsContainer = itemsContainer;
        this.foundedItem = foundedItem;
        this.capitalItem = capitalItem;
        this.employeesItem = employeesItem;
        this.revenueItem = revenueItem;
        this.profitItem = profitItem;
        this.industryItem = industryItem;
        this.headquartersItem = headquartersItem;
        this.fiscalItem = fiscalItem;
        this.tagItem = tagItem;
        this.linkItem = linkItem;
        this.toolbar = toolbar;
        this.extraItem = extraItem;
    }

    /**
     * The one variable callers can set on this layout; the implementing class decides when the
     * views change in response.
     */
    public abstract void setViewModel(CompanyInformationViewProperty viewModel);
}

/*
 * Declares the views of a company information block as final fields handed in by the constructor.
 * These are rows for the finance report link, URL, location and a "more" link, their text views,
 * and a loading placeholder with its shimmer binding. It has no variables and observes no fields,
 * so it only holds views that a subclass fills and callers read.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CompanyDetailInfoBinding extends androidx.databinding.ViewDataBinding {

    public CompanyDetailInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout companyInfo, VersionChecker companyInfoLoading, ConstraintLayout financeReportLink, ConstraintLayout url, TextView locationLabel, TextView locationText, ConstraintLayout more, TextView moreText, bindings.ShimmerBlockBinding loadingState, TextView urlText, ConstraintLayout location) {
        // 0: no observed local fields, which matches the subclass's onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        this.companyInfo = companyInfo;
        this.companyInfoLoading = companyInfoLoading;
        this.financeReportLink = financeReportLink;
        this.url = url;
        this.locationLabel = locationLabel;
        this.locationText = locationText;
        this.more = more;
        this.moreText = moreText;
        this.loadingState = loadingState;
        this.urlText = urlText;
        this.location = location;
    }

    public final ConstraintLayout companyInfo;

    public final VersionChecker companyInfoLoading;

    public final ConstraintLayout financeReportLink;

    public final ConstraintLayout url;

    public final TextView locationLabel;

    public final TextView locationText;

    public final ConstraintLayout more;

    public final TextView moreText;

    /** The included loading placeholder (companyInfoLoading) whose root shimmers while loading. */
    public final bindings.ShimmerBlockBinding loadingState;

    /** The company URL's text inside the url row. */
    public final TextView urlText;

    /** The address row holding locationLabel and locationText. */
    public final ConstraintLayout location;

}

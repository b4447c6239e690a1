/*
 * Holds the views of an opportunity row (a link text and four included label rows) and its click
 * listener and opportunity variables, which subclasses bind through the two setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.opportunity.flux.OpportunityItemViewProperty;

public abstract class OpportunityBaseBinding extends androidx.databinding.ViewDataBinding {
    public View.OnClickListener clickListener;
    public final TextView linkText;
    public final CompanyInfoColonBinding lastModifiedTimestampInfo;
    public final CompanyInfoColonBinding lastModifiedUserInfo;
    public final CompanyInfoColonBinding ownerInfo;
    public OpportunityItemViewProperty opportunity;
    public final CompanyInfoColonBinding stageInfo;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setOpportunity(OpportunityItemViewProperty opportunityItemViewProperty);

    public OpportunityBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView, CompanyInfoColonBinding companyInfoColonBinding, CompanyInfoColonBinding companyInfoColonBinding2, CompanyInfoColonBinding companyInfoColonBinding3, CompanyInfoColonBinding companyInfoColonBinding4) {
        // Four local fields, one per label row, matching the ids 0 to 3 that
        // OpportunityItemBinding.onFieldChange watches.
        super(dataBindingComponent, view, 4);
        // Arguments come as link text, owner, stage, last modified time and last modifier; callers
        // must keep this order.
        this.linkText = textView;
        this.ownerInfo = companyInfoColonBinding;
        this.stageInfo = companyInfoColonBinding2;
        this.lastModifiedTimestampInfo = companyInfoColonBinding3;
        this.lastModifiedUserInfo = companyInfoColonBinding4;
    }
}

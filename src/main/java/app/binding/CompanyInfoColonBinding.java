package app.binding;

import android.view.View;
import android.widget.TextView;

import app.opportunity.flux.OpportunityItemViewProperty;

/**
 * Two text views plus the labeled value they show. The setter is abstract and stores into
 * labelText.
 */
public abstract class CompanyInfoColonBinding extends w5.m_2 {

    public CompanyInfoColonBinding(w5.e_2 bindingComponent, View root, TextView colonLabel, TextView colonValue) {
        super(bindingComponent, root, 0);
        this.colonLabel = colonLabel;
        this.colonValue = colonValue;
    }

    public final TextView colonLabel;

    public final TextView colonValue;

    public abstract void setLabel(OpportunityItemViewProperty.OpportunityItemLabeledValue labelText);

    public OpportunityItemViewProperty.OpportunityItemLabeledValue labelText;

}

/*
 * Declares a label/value row: two text views fixed at construction, and one labeled value that a
 * subclass stores in labelText through setLabel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.opportunity.flux.OpportunityItemViewProperty;

public abstract class CompanyInfoColonBinding extends androidx.databinding.ViewDataBinding {

    public CompanyInfoColonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView colonLabel, TextView colonValue) {
        super(bindingComponent, root, 0);
        this.colonLabel = colonLabel;
        this.colonValue = colonValue;
    }

    public final TextView colonLabel;

    public final TextView colonValue;

    public abstract void setLabel(OpportunityItemViewProperty.OpportunityItemLabeledValue labelText);

    public OpportunityItemViewProperty.OpportunityItemLabeledValue labelText;

}

package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the company-and-name row binding (app.databinding2.CompanyAndNameBinding): the row binds no
 * variables, so the base holds none. Like CandidateItemBaseBinding, the binding component is typed as
 * Object.
 */
public abstract class CompanyAndNameBindingBase extends ViewDataBinding {
    public CompanyAndNameBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

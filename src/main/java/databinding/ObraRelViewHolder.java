package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a hidden company row: the company name. It has no binding variables.
 */
public abstract class ObraRelViewHolder extends ViewDataBinding {
    public final TextView companyNameText;

    public ObraRelViewHolder(DataBindingComponent _bindingComponent, View _root, TextView companyNameText) {
        super(_bindingComponent, _root, 0);
        this.companyNameText = companyNameText;
    }
}

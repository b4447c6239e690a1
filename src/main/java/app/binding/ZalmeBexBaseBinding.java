/*
 * Holds a title and a label view for a personnel change entry, with a variable that subclasses
 * bind through setPersonnelChange().
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.news.mapping.PersonnelChangeItem;
import com.welrerio.feature.companydetail.news.ZalmeBexLabelView;

public abstract class ZalmeBexBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ZalmeBexLabelView labelView;
    public PersonnelChangeItem personnelChange;
    public final TextView titleText;

    public abstract void setPersonnelChange(PersonnelChangeItem personnelChangeItem);

    public ZalmeBexBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView, ZalmeBexLabelView zalmeBexLabelView) {
        // No fields are observed, so only the setter can mark a subclass dirty.
        super(dataBindingComponent, view, 0);
        this.titleText = textView;
        this.labelView = zalmeBexLabelView;
    }
}

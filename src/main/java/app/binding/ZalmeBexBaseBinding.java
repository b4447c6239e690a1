package app.binding;

import android.view.View;
import android.widget.TextView;

import app.news.mapping.PersonnelChangeItem;
import com.welrerio.feature.companydetail.news.ZalmeBexLabelView;

/**
 * Title and label views are fixed at construction; personnelChange holds whatever was last
 * assigned.
 */
public abstract class ZalmeBexBaseBinding extends w5.m_2 {
    public final ZalmeBexLabelView labelView;
    public PersonnelChangeItem personnelChange;
    public final TextView titleText;

    public abstract void setPersonnelChange(PersonnelChangeItem personnelChangeItem);

    public ZalmeBexBaseBinding(w5.e_2 dataBindingComponent, View view, TextView textView, ZalmeBexLabelView zalmeBexLabelView) {
        super(dataBindingComponent, view, 0);
        this.titleText = textView;
        this.labelView = zalmeBexLabelView;
    }
}

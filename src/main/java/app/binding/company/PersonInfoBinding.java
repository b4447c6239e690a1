/*
 * Holds the four text views of a result row's person part and the four values bound into them.
 * Each abstract setter takes one value, and the implementing class decides when and how the views
 * change.
 */
package app.binding.company;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The person part of a card search result row: name, company, department and title, and whether
 * the person has resigned.
 */
public abstract class PersonInfoBinding extends ViewDataBinding {

    public final TextView nameText;

    public final TextView companyText;

    public final TextView departmentText;

    public final TextView titleText;

    protected String mPersonName;

    protected String mCompanyName;

    protected String mDepartmentTitle;

    /**
     * This is only a flag; PersonInfoBindingImpl turns it into the text of titleText.
     */
    protected boolean mResigned;

    protected PersonInfoBinding(DataBindingComponent component, View root, TextView nameText,
            TextView companyText, TextView departmentText, TextView titleText) {
        // There are no local fields: all four values are plain fields set through the setters, not
        // observed.
        super(component, root, 0);
        this.nameText = nameText;
        this.companyText = companyText;
        this.departmentText = departmentText;
        this.titleText = titleText;
    }

    public abstract void setPersonName(String personName);

    public abstract void setCompanyName(String companyName);

    public abstract void setDepartmentTitle(String departmentTitle);

    public abstract void setResigned(boolean resigned);
}

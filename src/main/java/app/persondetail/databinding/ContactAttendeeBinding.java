/*
 * Abstract binding base for a contact layout that keeps four text views and observes nothing.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ContactAttendeeBinding extends androidx.databinding.ViewDataBinding {
    public final TextView companyNameText;
    public final TextView contactTitleText;
    public final TextView obvaTecCompanyNameText;
    public final TextView obvaTecNameText;

    public ContactAttendeeBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView contactTitleText, TextView obvaTecCompanyNameText, TextView obvaTecNameText, TextView companyNameText) {
        // Zero local fields, so no LiveData is watched and subclasses rebind only when
        // invalidated.
        super(dataBindingComponent, view, 0);
        this.contactTitleText = contactTitleText;
        this.obvaTecCompanyNameText = obvaTecCompanyNameText;
        this.obvaTecNameText = obvaTecNameText;
        this.companyNameText = companyNameText;
    }
}

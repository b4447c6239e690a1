/*
 * Abstract binding for a personnel-change card that holds the company name, date, title, a message
 * button layout and a PersonnelChangeInfoView, with zero observed local fields.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.feature.news.common.PersonnelChangeInfoView;

public abstract class PersonnelChangeBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TextView companyNameText;

    public final TextView dateText;

    public final LinearLayout messageButton;

    public final PersonnelChangeInfoView personnelChangeInfoView;

    public final TextView titleText;

    /**
     * ZalmeBexItemBinding passes these views by position; two TextView parameters sit before and
     * one after, so a swap between them would still compile but bind the wrong view.
     */
    public PersonnelChangeBaseBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            TextView companyNameText, TextView dateText,
            LinearLayout messageButton,
            PersonnelChangeInfoView personnelChangeInfoView,
            TextView titleText) {
        super(bindingComponent, root, 0);
        this.companyNameText = companyNameText;
        this.dateText = dateText;
        this.messageButton = messageButton;
        this.personnelChangeInfoView = personnelChangeInfoView;
        this.titleText = titleText;
    }

}

/*
 * Abstract binding that holds the date, title, message button and PersonnelChangeInfoView of a
 * personnel-change feed item. It registers no observable fields, and ItemFeedZalmeBexBinding adds
 * the dirty-flag methods.
 */
package feature.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.feature.news.common.PersonnelChangeInfoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PersonnelChangeBaseBinding extends ViewDataBinding {
    public final TextView dateText;

    public final LinearLayout messageButton;

    public final PersonnelChangeInfoView personnelChangeInfoView;

    public final TextView titleText;

    /**
     * view is the root. The rest fill dateText, messageButton, personnelChangeInfoView and
     * titleText, in that order.
     */
    public PersonnelChangeBaseBinding(DataBindingComponent bindingComponent, View view, TextView textView, LinearLayout linearLayout, PersonnelChangeInfoView personnelChangeInfoView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.dateText = textView;
        this.messageButton = linearLayout;
        this.personnelChangeInfoView = personnelChangeInfoView;
        this.titleText = textView2;
    }
}

/*
 * Declares a contact section's views as final fields set once at construction: an empty-state
 * text, a title text and a recycler for the contact list. It has no variables and observes no
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LatestContactSectionBinding extends androidx.databinding.ViewDataBinding {

    public LatestContactSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView emptyText, TextView titleText, RecyclerView contactList) {
        super(bindingComponent, root, 0);
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.contactList = contactList;
    }

    public final TextView emptyText;

    public final TextView titleText;

    public final RecyclerView contactList;

}

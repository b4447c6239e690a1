/*
 * Abstract binding base for a person call row. It keeps references to nine views passed in by a
 * subclass, so code outside the binding gets typed access to them. The parent constructor receives
 * 0 observed local fields, so change tracking is left to subclasses.
 */
package app.calllog.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PersonCallHistoryViewHolder extends ViewDataBinding {
    public final TextView auxTextOne;
    public final TextView auxTextTwo;
    public final View dividerView;
    public final TextView linkText;
    public final TextView nameText;
    public final TextView departmentText;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final TextView timeText;

    /**
     * Each view argument is stored in the field of the same name, with no null checks.
     */
    public PersonCallHistoryViewHolder(DataBindingComponent dataBindingComponent, View view, ImageView primaryIcon, ImageView secondaryIcon, TextView timeText, TextView nameText, View dividerView, TextView departmentText, TextView linkText, TextView auxTextOne, TextView auxTextTwo) {
        super(dataBindingComponent, view, 0);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.timeText = timeText;
        this.nameText = nameText;
        this.dividerView = dividerView;
        this.departmentText = departmentText;
        this.linkText = linkText;
        this.auxTextOne = auxTextOne;
        this.auxTextTwo = auxTextTwo;
    }
}

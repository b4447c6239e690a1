/*
 * Holds the seven views of a colleague's call history row, from the row itself and its top divider
 * to the call type icon, name, department and title, date and time, and the more button. The
 * constructor takes each view already found and keeps it in a public final field. As a data
 * binding it tracks no observable fields and binds no variables.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a call history row for a colleague. It has no binding variables.
 */
public abstract class ColleagueCallHistoryViewHolder extends ViewDataBinding {
    public final View rowView;
    public final View dividerTop;
    public final ImageView callTypeIcon;
    public final TextView name;
    public final TextView departmentTitle;
    public final TextView dateTime;
    public final ImageView moreButton;

    public ColleagueCallHistoryViewHolder(DataBindingComponent _bindingComponent, View _root, View rowView,
            View dividerTop, ImageView callTypeIcon, TextView name, TextView departmentTitle,
            TextView dateTime, ImageView moreButton) {
        // The 0 is the count of local observable fields, so no field listeners are registered for
        // this row.
        super(_bindingComponent, _root, 0);
        this.rowView = rowView;
        this.dividerTop = dividerTop;
        this.callTypeIcon = callTypeIcon;
        this.name = name;
        this.departmentTitle = departmentTitle;
        this.dateTime = dateTime;
        this.moreButton = moreButton;
    }
}

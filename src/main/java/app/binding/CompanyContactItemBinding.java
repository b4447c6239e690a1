/*
 * Holds the views of a company contact row for data binding. The constructor receives each view of
 * the row and keeps it in a public final field of the same name, and it hands the root to
 * ViewDataBinding. Subclasses supply the binding behavior; this base only fixes which views the
 * row has and how callers reach them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of a company contact row's binding (layout company_detail_item_latest_company_contact): the
 * contact's kind, name, date, attachment mark, owner and memo, the owner's icon, the reaction badge
 * or its empty frame, the message thread count, and the mail action. No variables are declared.
 */
public abstract class CompanyContactItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each field is assigned once in the constructor and never changes, so callers read the views
     * directly from these fields.
     */
    public final View contactMailAction;
    public final View foregroundFavoriteReport;
    public final ImageView companyContactIcon;
    public final TextView companyContactKind;
    public final TextView companyContactName;
    public final TextView companyContactDate;
    public final ImageView companyContactAttachment;
    public final TextView companyContactOwner;
    public final TextView companyContactDepartment;
    public final TextView companyContactText;
    public final ImageView userIcon;
    public final ImageView foregroundFavoriteIcon;
    public final View noReportFrame;
    public final TextView foregroundFavoriteText;
    public final View messageThreadCountArea;
    public final TextView messageThreadCount;

    /**
     * The view arguments arrive in the same order as the fields. Many of them share a type, such
     * as the TextViews, so a caller that swaps two of them still compiles but binds the wrong
     * views.
     */
    public CompanyContactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            View contactMailAction, View foregroundFavoriteReport, ImageView companyContactIcon,
            TextView companyContactKind, TextView companyContactName, TextView companyContactDate,
            ImageView companyContactAttachment, TextView companyContactOwner, TextView companyContactDepartment,
            TextView companyContactText, ImageView userIcon, ImageView foregroundFavoriteIcon, View noReportFrame,
            TextView foregroundFavoriteText, View messageThreadCountArea, TextView messageThreadCount) {
        // The 0 is the count of local fields the binding observes; with none, there are no
        // observed fields for onFieldChange to react to.
        super(bindingComponent, root, 0);
        this.contactMailAction = contactMailAction;
        this.foregroundFavoriteReport = foregroundFavoriteReport;
        this.companyContactIcon = companyContactIcon;
        this.companyContactKind = companyContactKind;
        this.companyContactName = companyContactName;
        this.companyContactDate = companyContactDate;
        this.companyContactAttachment = companyContactAttachment;
        this.companyContactOwner = companyContactOwner;
        this.companyContactDepartment = companyContactDepartment;
        this.companyContactText = companyContactText;
        this.userIcon = userIcon;
        this.foregroundFavoriteIcon = foregroundFavoriteIcon;
        this.noReportFrame = noReportFrame;
        this.foregroundFavoriteText = foregroundFavoriteText;
        this.messageThreadCountArea = messageThreadCountArea;
        this.messageThreadCount = messageThreadCount;
    }
}

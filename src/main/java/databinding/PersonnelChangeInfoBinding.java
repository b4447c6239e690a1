/*
 * Binds the personnel change view: a container and a text for the old and new value of company,
 * department, title and address, plus the news source text. bind looks up all seventeen ids in a
 * fixed order and fails on the first one that is missing. It passes the views as an array, which
 * the constructor unpacks by position.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrerio.R;

/**
 * View binding of layout/view_personnel_change_info.
 */
public final class PersonnelChangeInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout oldCompanyContainer;
    @NonNull
    public final TextView oldCompanyText;
    @NonNull
    public final LinearLayout newCompanyContainer;
    @NonNull
    public final TextView newCompanyText;
    @NonNull
    public final LinearLayout oldDepartmentContainer;
    @NonNull
    public final TextView oldDepartmentText;
    @NonNull
    public final LinearLayout newDepartmentContainer;
    @NonNull
    public final TextView newDepartmentText;
    @NonNull
    public final LinearLayout oldTitleContainer;
    @NonNull
    public final TextView oldTitleText;
    @NonNull
    public final LinearLayout newTitleContainer;
    @NonNull
    public final TextView newTitleText;
    @NonNull
    public final LinearLayout oldAddressContainer;
    @NonNull
    public final TextView oldAddressText;
    @NonNull
    public final LinearLayout newAddressContainer;
    @NonNull
    public final TextView newAddressText;
    @NonNull
    public final TextView newsSourceText;

    /**
     * The order of views must match the ids array in bind: index 0 is oldCompanyContainer and
     * index 16 is newsSourceText. Moving one entry without the other puts views into the wrong
     * fields or makes a cast fail.
     */
    private PersonnelChangeInfoBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.oldCompanyContainer = (LinearLayout) views[0];
        this.oldCompanyText = (TextView) views[1];
        this.newCompanyContainer = (LinearLayout) views[2];
        this.newCompanyText = (TextView) views[3];
        this.oldDepartmentContainer = (LinearLayout) views[4];
        this.oldDepartmentText = (TextView) views[5];
        this.newDepartmentContainer = (LinearLayout) views[6];
        this.newDepartmentText = (TextView) views[7];
        this.oldTitleContainer = (LinearLayout) views[8];
        this.oldTitleText = (TextView) views[9];
        this.newTitleContainer = (LinearLayout) views[10];
        this.newTitleText = (TextView) views[11];
        this.oldAddressContainer = (LinearLayout) views[12];
        this.oldAddressText = (TextView) views[13];
        this.newAddressContainer = (LinearLayout) views[14];
        this.newAddressText = (TextView) views[15];
        this.newsSourceText = (TextView) views[16];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonnelChangeInfoBinding bind(@NonNull View rootView) {
        // Each container id comes directly before its text id. The array order is the contract
        // with the constructor's indexes.
        int[] ids = {R.id.oldCompanyContainer, R.id.oldCompanyText, R.id.newCompanyContainer, R.id.newCompanyText, R.id.oldDepartmentContainer, R.id.oldDepartmentText, R.id.newDepartmentContainer, R.id.newDepartmentText, R.id.oldTitleContainer, R.id.oldTitleText, R.id.newTitleContainer, R.id.newTitleText, R.id.oldAddressContainer, R.id.oldAddressText, R.id.newAddressContainer, R.id.newAddressText, R.id.newsSourceText};
        View[] views = new View[ids.length];
        // Stops at the first missing id, so only that one is named in the error.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The resource name turns the numeric id into a readable name for the message.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The cast assumes the bound root is a LinearLayout; any other root throws
        // ClassCastException.
        return new PersonnelChangeInfoBinding((LinearLayout) rootView, views);
    }
}

/*
 * Holds the LinearLayout root and six child views that its caller has already looked up, and
 * exposes them as fields. It does no lookup or null check of its own, so the caller must pass
 * views taken from one inflated layout.
 */
package iw;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welrerio.feature.news.common.ItemTextView;
import com.welrerio.feature.news.common.PersonnelChangeInfoView;

/**
 * View binding of layout/activity_personnel_change_news, built by ZalmeBexActivity from the views
 * it looked up.
 */
public final class ZalmeBexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ItemTextView companyTelvaViaItemText;
    @NonNull
    public final ItemTextView familiarUserItemText;
    @NonNull
    public final LinearLayout messageButton;
    @NonNull
    public final PersonnelChangeInfoView personnelChangeInfoView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    public ZalmeBexBinding(@NonNull LinearLayout rootView, @NonNull ItemTextView companyTelvaViaItemText,
            @NonNull ItemTextView familiarUserItemText, @NonNull LinearLayout messageButton,
            @NonNull PersonnelChangeInfoView personnelChangeInfoView, @NonNull TextView titleText,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.companyTelvaViaItemText = companyTelvaViaItemText;
        this.familiarUserItemText = familiarUserItemText;
        this.messageButton = messageButton;
        this.personnelChangeInfoView = personnelChangeInfoView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

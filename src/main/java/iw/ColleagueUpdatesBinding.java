/*
 * Keeps the colleague updates screen's views as final fields, each set once by the constructor
 * from views passed in. The binding does no lookup or inflating itself, and getRoot hands back the
 * root layout.
 */
package iw;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welrerio.feature.news.common.ItemTextView;

/**
 * View binding of layout/activity_colleague_updates, built by ColleagueUpdatesActivity from the
 * views it looked up.
 */
public final class ColleagueUpdatesBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView telvaViaImage;
    @NonNull
    public final ItemTextView telvaViaItemText;
    @NonNull
    public final ItemTextView companyTelvaViaItemText;
    @NonNull
    public final ItemTextView familiarUserItemText;
    /**
     * Held as a LinearLayout container, not a button view.
     */
    @NonNull
    public final LinearLayout messageButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ItemTextView userItemText;

    /**
     * Stores each view exactly as given; the NonNull annotations are not checked at run time, so a
     * null argument would be stored as is.
     */
    public ColleagueUpdatesBinding(@NonNull LinearLayout rootView, @NonNull ImageView telvaViaImage,
            @NonNull ItemTextView telvaViaItemText, @NonNull ItemTextView companyTelvaViaItemText,
            @NonNull ItemTextView familiarUserItemText, @NonNull LinearLayout messageButton,
            @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull ItemTextView userItemText) {
        // Each field is final, so these assignments are the only time the references are set.
        this.rootView = rootView;
        this.telvaViaImage = telvaViaImage;
        this.telvaViaItemText = telvaViaItemText;
        this.companyTelvaViaItemText = companyTelvaViaItemText;
        this.familiarUserItemText = familiarUserItemText;
        this.messageButton = messageButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.userItemText = userItemText;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

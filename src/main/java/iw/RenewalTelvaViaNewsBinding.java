/*
 * Looks up the nine child views of an inflated root by resource id and wraps them with that root
 * in one binding. bind searches for each id in a fixed order and fails on the first one it cannot
 * find, so it never returns a partly filled binding. The private constructor then casts each found
 * view to its field type by its position in the array, so the id list and the constructor's
 * indices must stay in the same order.
 */
package iw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrerio.R;
import com.welrerio.feature.news.common.ItemTextView;
import com.welrerio.feature.news.common.PersonnelChangeInfoView;

/**
 * View binding of layout/activity_renewal_biz_card_news.
 */
public final class RenewalTelvaViaNewsBinding implements ViewBinding {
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
    public final ImageView telvaViaImage;
    @NonNull
    public final ItemTextView telvaViaItemText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ItemTextView userItemText;

    /**
     * Slot i must hold the view found for ids[i] in bind: views[6] is titleText and must be a
     * TextView, or the cast throws ClassCastException. Reordering one side without the other
     * assigns the wrong views.
     */
    private RenewalTelvaViaNewsBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.companyTelvaViaItemText = (ItemTextView) views[0];
        this.familiarUserItemText = (ItemTextView) views[1];
        this.messageButton = (LinearLayout) views[2];
        this.personnelChangeInfoView = (PersonnelChangeInfoView) views[3];
        this.telvaViaImage = (ImageView) views[4];
        this.telvaViaItemText = (ItemTextView) views[5];
        this.titleText = (TextView) views[6];
        this.toolbar = (Toolbar) views[7];
        this.userItemText = (ItemTextView) views[8];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenewalTelvaViaNewsBinding bind(@NonNull View rootView) {
        // The position of each id in this array is the index the constructor reads its view from.
        int[] ids = {
            R.id.companyTelvaViaItemText, R.id.familiarUserItemText, R.id.messageButton,
            R.id.personnelChangeInfoView, R.id.telvaViaImage, R.id.telvaViaItemText, R.id.titleText,
            R.id.toolbar, R.id.userItemText
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The message uses the id's full resource name, so a layout without one of these views
            // fails at once and names the view.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The cast needs a LinearLayout root; any other root view type throws ClassCastException
        // here, after all nine lookups have succeeded.
        return new RenewalTelvaViaNewsBinding((LinearLayout) rootView, views);
    }
}

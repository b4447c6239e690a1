package gw;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * View binding of layout/view_item_text, as ItemTextView builds it from the views it looked up.
 */
public final class ItemTextBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    public ItemTextBinding(@NonNull TextView descriptionText, @NonNull ImageView iconImage,
            @NonNull TextView titleText) {
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}

package shimmer;

import android.view.View;

/**
 * Binding of the card image's loading shimmer (layout view_biz_card_image_loading_shimmer), which
 * the screens include while a card image loads.
 */
public abstract class ViewTelvaViaImageLoadingShimmerBinding extends androidx.databinding.ViewDataBinding {
    protected ViewTelvaViaImageLoadingShimmerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

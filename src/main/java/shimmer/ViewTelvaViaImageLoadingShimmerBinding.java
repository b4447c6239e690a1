package shimmer;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the card image's loading shimmer (layout view_biz_card_image_loading_shimmer), which
 * the screens include while a card image loads.
 */
public abstract class ViewTelvaViaImageLoadingShimmerBinding extends androidx.databinding.ViewDataBinding {
    /** The shimmer; the screens start it while the image loads and stop it once it is shown. */
    public final LoadingView loadingView;

    protected ViewTelvaViaImageLoadingShimmerBinding(Object bindingComponent, View root, int localFieldCount,
            ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = new LoadingView(shimmerLayout);
    }

    public static final class LoadingView {
        private final ShimmerFrameLayout shimmerLayout;

        LoadingView(ShimmerFrameLayout shimmerLayout) {
            this.shimmerLayout = shimmerLayout;
        }

        public void start() {
            shimmerLayout.startShimmer();
        }

        public void stop() {
            shimmerLayout.stopShimmer();
        }
    }
}

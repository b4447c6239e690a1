package shimmer;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the card image's loading shimmer (layout view_biz_card_image_loading_shimmer), which
 * the screens include while a card image loads.
 */
public class ViewTelvaViaImageLoadingShimmerBinding extends androidx.databinding.ViewDataBinding {
    /** The shimmer; the screens start it while the image loads and stop it once it is shown. */
    public final LoadingView loadingView;

    protected ViewTelvaViaImageLoadingShimmerBinding(Object bindingComponent, View root, int localFieldCount,
            ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = new LoadingView(shimmerLayout);
    }

    /** The form the mappers bind an included shimmer with: it has no bound variables. */
    public ViewTelvaViaImageLoadingShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 0, (ShimmerFrameLayout) root);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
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

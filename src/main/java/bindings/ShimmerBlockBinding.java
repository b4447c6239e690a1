package bindings;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The loading placeholder of a company detail block, a shimmer layout at its root.
 */
public final class ShimmerBlockBinding implements ViewBinding {
    private final ShimmerFrameLayout root;

    public ShimmerBlockBinding(ShimmerFrameLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return root;
    }
}

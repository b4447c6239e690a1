/*
 * Gives the card image layout typed access to its image view and shimmer placeholder, and keeps a
 * loading flag that controls the placeholder. inflate creates the layout and passes its root to
 * bind. bind finds the image, then the shimmer container, then the shimmer view inside that
 * container, and wraps the last two in ShimmerContainerBinding. setIsLoading stores the flag and
 * shows or hides the container in the same call.
 */
package bizcardbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welrerio.R;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageView;

/**
 * Binding of layout/telva_via_image_loading_layout: the card image and, while loading, the shimmer
 * placeholder over it.
 */
public final class TelvaViaImageLoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TelvaViaImageView telvaViaImageView;

    @NonNull
    public final ShimmerContainerBinding shimmerContainer;

    /**
     * Starts false, while the container starts with whatever visibility the layout gives it. Only
     * setIsLoading ties the two together, so until its first call getIsLoading may not match what
     * is on screen.
     */
    private boolean isLoading;

    private TelvaViaImageLoadingLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TelvaViaImageView telvaViaImageView, @NonNull ShimmerContainerBinding shimmerContainer) {
        this.rootView = rootView;
        this.telvaViaImageView = telvaViaImageView;
        this.shimmerContainer = shimmerContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public boolean getIsLoading() {
        return isLoading;
    }

    /** The shimmer shows while loading. */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        // The container is toggled, not shimmerView, so everything inside it hides together. For
        // example, setIsLoading(false) sets the container to GONE, which also takes it out of the
        // layout.
        shimmerContainer.root.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @NonNull
    public static TelvaViaImageLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent but not attached, so the XML layout parameters apply and
        // bind gets the layout root. Passing attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.telva_via_image_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TelvaViaImageLoadingLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a failure at any depth names the right view. For
        // example, if the container is found but shimmerView is not, the message names
        // shimmerView.
        int id = R.id.telvaViaImageView;
        TelvaViaImageView telvaViaImageView = ViewBindings.findChildViewById(rootView, id);
        if (telvaViaImageView != null) {
            id = R.id.shimmerContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.shimmerView;
                // Searched under the container rather than the root, so a shimmerView anywhere
                // else in the layout does not count.
                ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(container, id);
                if (shimmerView != null) {
                    return new TelvaViaImageLoadingLayoutBinding((FrameLayout) rootView, telvaViaImageView,
                            new ShimmerContainerBinding(container, shimmerView));
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The shimmer placeholder part of the layout. */
    public static final class ShimmerContainerBinding {
        @NonNull
        public final FrameLayout root;

        @NonNull
        public final ShimmerFrameLayout shimmerView;

        /**
         * Package-private, so only code in this package, such as bind, creates it.
         */
        ShimmerContainerBinding(@NonNull FrameLayout root, @NonNull ShimmerFrameLayout shimmerView) {
            this.root = root;
            this.shimmerView = shimmerView;
        }
    }
}

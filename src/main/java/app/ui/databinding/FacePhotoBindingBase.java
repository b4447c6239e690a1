/*
 * Abstract binding base that holds the face photo layout's five child views as final fields. The
 * subclass constructor supplies them and passes the root view on to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FacePhotoBindingBase extends ViewDataBinding {
    public final LinearLayout errorLayout;
    public final PhotoView facePhotoView;
    public final ProgressBar progressBar;
    public final Button retryButton;
    public final Toolbar toolbar;

    /**
     * Parameters come button first, then layout, progress bar, toolbar and photo view. Each is
     * stored in the field of its own type.
     */
    public FacePhotoBindingBase(View view, Button button, LinearLayout linearLayout, ProgressBar bar, Toolbar toolbarView, PhotoView photoView, DataBindingComponent bindingComponent) {
        // The 0 is the local field count, which matches a subclass that observes no fields.
        super(bindingComponent, view, 0);
        this.errorLayout = linearLayout;
        this.facePhotoView = photoView;
        this.progressBar = bar;
        this.retryButton = button;
        this.toolbar = toolbarView;
    }
}

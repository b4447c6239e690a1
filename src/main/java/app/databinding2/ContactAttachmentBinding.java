/*
 * Abstract base for the attachment image preview binding. It holds the layout's views and the
 * current ImagePreviewState, and declares setItem for the subclass. Passing 0 to ViewDataBinding
 * registers no observable local fields, so view updates come only from setItem and invalidation.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.chrisbanes.photoview.PhotoView;
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImagePreviewState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContactAttachmentBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final FrameLayout frameLayout;
    /**
     * Mutable, unlike the view fields; AttachmentImagePreviewBinding assigns it in setItem and
     * reads it in executeBindings.
     */
    public ImagePreviewState item;
    public final PhotoView photoView;
    public final ProgressBar progressBar;
    public final Button retryButton;
    public final Toolbar toolbar;
    public final TextView loadingText;

    public abstract void setItem(ImagePreviewState imagePreviewState);

    public ContactAttachmentBinding(DataBindingComponent dataBindingComponent, View view,
            FrameLayout frameLayout, LinearLayout contentLayout, PhotoView photoView, 
            ProgressBar progressBar, Button retryButton, Toolbar toolbar, TextView loadingText) {
        super(dataBindingComponent, view, 0);
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.toolbar = toolbar;
        this.loadingText = loadingText;
    }
}

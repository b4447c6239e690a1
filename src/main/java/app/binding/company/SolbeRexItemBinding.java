/*
 * Holds the views of one search-result item: an image view and two nested bindings for info and
 * detail text. Its bindable fields are a thumbnail loader, an image request, the result entity and
 * a click listener. No setters are declared here.
 */
package app.binding.company;

import android.view.View;

import app.telvavia.cache.ImageRequest;
import app.image.ImageLoader;

import com.welrerio.domain.entity.SolbeRexResult;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageView;

/**
 * Same views and fields as TelvaViaItemBinding.
 */
public abstract class SolbeRexItemBinding extends androidx.databinding.ViewDataBinding {
    public final TelvaViaImageView imageView;
    public final TextRelativeLayoutBinding infoView;
    public final TextFieldsBinding detailView;
    public  ImageLoader thumbnailState;
    public ImageRequest statusState;
    public  SolbeRexResult searchResult;
    public View.OnClickListener clickListener;

    public SolbeRexItemBinding(androidx.databinding.DataBindingComponent component, View root,
        TelvaViaImageView imageView,
        TextRelativeLayoutBinding infoView,
        TextFieldsBinding detailView) {
        // The base is told there are two observed fields, for subclasses to use.
        super(component, root, 2);
        this.imageView = imageView;
        this.infoView = infoView;
        this.detailView = detailView;
    }
}

/*
 * Holds the views of one result item: an image view, a nested info binding and a nested detail
 * binding. Its bindable fields are a thumbnail loader, an image request, the result entity and a
 * click listener, and no setters are declared here.
 */
package app.binding.company;

import android.view.View;

import app.telvavia.cache.ImageRequest;
import app.image.ImageLoader;

import com.welrerio.domain.entity.SolbeRexResult;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageView;

public abstract class TelvaViaItemBinding extends androidx.databinding.ViewDataBinding {
    public final TelvaViaImageView imageView;
    public final TextRelativeLayoutBinding infoView;
    public final TextFieldsBinding detailView;

    public ImageLoader thumbnailState;
    public ImageRequest statusState;
    public SolbeRexResult searchResult;
    public View.OnClickListener clickListener;

    public TelvaViaItemBinding(androidx.databinding.DataBindingComponent component, View root,
        TelvaViaImageView imageView,
        TextRelativeLayoutBinding infoView,
        TextFieldsBinding detailView) {
        // Two observed fields are reserved for subclasses.
        super(component, root, 2);
        this.imageView = imageView;
        this.infoView = infoView;
        this.detailView = detailView;
    }
}

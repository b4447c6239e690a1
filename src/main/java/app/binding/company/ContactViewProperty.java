package app.binding.company;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.domain.entity.SolbeRexResult;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageView;

import app.image.ImageLoader;
import app.telvavia.cache.ImageRequest;

/**
 * One card search result row: the card image, the included person-info and owner-info parts, and
 * the row's variables (the result, the image loader and request, the click listener).
 */
public abstract class ContactViewProperty extends ViewDataBinding {

    public final TelvaViaImageView cardImageView;

    public final ExchangeDateBinding exchangeDateBinding;

    public final PersonInfoBinding personInfoBinding;

    protected SolbeRexResult mSolbeRexResult;

    protected ImageLoader mImageLoader;

    protected ImageRequest mImageRequest;

    protected View.OnClickListener mClickListener;

    protected ContactViewProperty(DataBindingComponent component, View root, TelvaViaImageView cardImageView,
            ExchangeDateBinding exchangeDateBinding, PersonInfoBinding personInfoBinding) {
        // Local fields 0 and 1 are the two included bindings.
        super(component, root, 2);
        this.cardImageView = cardImageView;
        this.exchangeDateBinding = exchangeDateBinding;
        this.personInfoBinding = personInfoBinding;
    }
}

package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;

import com.welrerio.legacy.presentation.persondetail.PersonDetailViewModel;

/**
 * imageResId is a nullable Integer. Both variables are mutable and are set only through the
 * abstract setters.
 */
public abstract class ImageBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView imageView;
    public Integer imageResId;
    public PersonDetailViewModel personDetail;

    public abstract void setImageResId(Integer imageResId);

    public abstract void setPersonDetail(PersonDetailViewModel personDetailViewModel);

    public ImageBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView) {
        super(dataBindingComponent, view, 0);
        this.imageView = imageView;
    }
}

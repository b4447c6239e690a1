/*
 * Holds the views of a list item with an image, name, company and department texts, status labels,
 * an owner container and an exchange date, for the binding classes that extend it. Every field is
 * final and set once by the constructor.
 */
package app.cache;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTelvaViaBinding extends ViewDataBinding {
    /**
     * Zero, the same count the constructor passes to ViewDataBinding, so no local fields are
     * observed.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final ImageView telvaViaImage;
    public final TextView companyNameText;
    public final TextView departmentTitleText;
    public final TextView exchangeDateText;
    public final TextView nameText;
    public final RelativeLayout ownerContainer;
    public final TextView ownerNameText;
    public final TextView resignedLabel;
    public final TextView statusLabelText;
    public final TextView unreadableStatusLabelText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Arguments are stored field for field with no null checks, so callers must pass views in this
     * exact parameter order or the fields end up pointing at the wrong views.
     */
    public AbstractTelvaViaBinding(DataBindingComponent _bindingComponent, View _root, ImageView telvaViaImage2, TextView nameText2, TextView companyNameText2, TextView departmentTitleText2, TextView statusLabelText2, RelativeLayout ownerContainer2, TextView ownerNameText2, TextView exchangeDateText2, TextView resignedLabel2, TextView unreadableStatusLabelText2) {
        super(_bindingComponent, _root, 0);
        this.telvaViaImage = telvaViaImage2;
        this.nameText = nameText2;
        this.companyNameText = companyNameText2;
        this.departmentTitleText = departmentTitleText2;
        this.statusLabelText = statusLabelText2;
        this.ownerContainer = ownerContainer2;
        this.ownerNameText = ownerNameText2;
        this.exchangeDateText = exchangeDateText2;
        this.resignedLabel = resignedLabel2;
        this.unreadableStatusLabelText = unreadableStatusLabelText2;
    }
}

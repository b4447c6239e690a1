/*
 * Base binding that holds a title and a subtitle TextView given to its constructor, with no
 * variables and no observed fields; TitleSubtitleBindingImpl is its concrete subclass.
 */
package app.person.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView titleText;

    public TitleSubtitleBinding(final DataBindingComponent bindingComponent, final View root, final TextView titleText, final TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

/*
 * Abstract binding for a row with one button and an included layout's binding. It passes 1 as the
 * local field count, reserving the single observed field that UndeliveredItemBinding handles as
 * local id 0.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.Button;

public abstract class ButtonItemBinding extends androidx.databinding.ViewDataBinding {
    public final Button button;
    public final HomeFeedErrorIncludeBinding viewModel;


    public ButtonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button button, HomeFeedErrorIncludeBinding viewModel) {
        super(bindingComponent, root, 1);
        this.button = button;
        this.viewModel = viewModel;
    }
}

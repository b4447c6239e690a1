/*
 * Abstract binding that keeps a card view and its image view for another virtual-card layout and
 * declares zero observed local fields. Unlike the never-shared variant, bindingComponent comes
 * first here.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public abstract class HomeVirtualCardNotSharedButHasSharedBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNUSED_INDEX;

    public final CardView cardView;

    public final ImageView imageView;

    static {
        UNUSED_INDEX = 0;
    }

    public HomeVirtualCardNotSharedButHasSharedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      CardView cardView, ImageView imageView) {
		super(bindingComponent, root, 0);
        this.cardView = cardView;
		this.imageView = imageView;
	}
}

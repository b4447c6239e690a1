/*
 * This abstract base holds the root ConstraintLayout, an icon and a label for a row with an image
 * and text. AttachmentFileBinding extends it and receives all three views from its caller.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintImageBinding extends ViewDataBinding {

    public static final int sentinelId = 0;

    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;


    /**
     * The caller must supply the views already resolved. They are stored without checks, and 0
     * observable fields are declared.
     */
    public ConstraintImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_
        , @NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull TextView label) {
        super(bindingComponent, root_, 0);
        this.root = root;
        this.icon = icon;
        this.label = label;
    }
}

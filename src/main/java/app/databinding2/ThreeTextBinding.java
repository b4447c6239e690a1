/*
 * This abstract base holds three text views. WarningBinding extends it and binds no variable to
 * them.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public static final int sentinelId = 0;

    // views
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;


    /**
     * The three text views are stored in the order passed, with 0 observable fields declared.
     */
    public ThreeTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_
        , @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        super(bindingComponent, root_, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}

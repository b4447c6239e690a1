/*
 * Abstract data binding holder for a memo row that exposes four views as final fields plus two
 * nullable variables, a position and a PersonCareerViewModel; subclasses supply the setters and
 * decide how a new value triggers a rebind.
 */
package app.person.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.career.PersonCareerViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MemoItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView departmentText;

    @NonNull
    public final TextView memoText;

    @NonNull
    public final ImageView ownerIcon;

    @NonNull
    public final TextView ownerNameText;

    @Nullable
    public Integer position;

    @Nullable
    public PersonCareerViewModel viewModel;

    /**
     * Views arrive in the order department text, memo text, owner icon, owner name text; 0 tells
     * ViewDataBinding there are no local observable fields.
     */
    public MemoItemBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, ImageView imageView, TextView textView3) {
        super(dataBindingComponent, view, 0);
        this.departmentText = textView;
        this.memoText = textView2;
        this.ownerIcon = imageView;
        this.ownerNameText = textView3;
    }

    public abstract void setPosition(@Nullable Integer num);

    public abstract void setViewModel(@Nullable PersonCareerViewModel personCareerViewModel);
}

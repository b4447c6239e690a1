package app.person.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.career.PersonCareerViewModel;

/**
 * Holds the views of one card holder row of a person's career (department, exchange date, icon,
 * name) and its two variables: the row's position and the career view model. It is the holder row
 * binding that the holder row model binds (MemoItemBinding, its views under the row's names).
 */
public abstract class BaseCareerItemBinding extends MemoItemBinding {

    @NonNull
    public final TextView departmentNameText;

    @NonNull
    public final TextView exchangeDateText;

    @NonNull
    public final ImageView userIcon;

    @NonNull
    public final TextView userNameText;

    @Nullable
    protected Integer mPosition;

    @Nullable
    protected PersonCareerViewModel mViewModel;

    protected BaseCareerItemBinding(DataBindingComponent bindingComponent, View root, TextView departmentNameText, TextView exchangeDateText, ImageView userIcon, TextView userNameText) {
        super(bindingComponent, root, departmentNameText, exchangeDateText, userIcon, userNameText);
        this.departmentNameText = departmentNameText;
        this.exchangeDateText = exchangeDateText;
        this.userIcon = userIcon;
        this.userNameText = userNameText;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setViewModel(@Nullable PersonCareerViewModel viewModel);
}

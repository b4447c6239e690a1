package app.person.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.career.PersonCareerViewModel;
import w5.e_2;
import w5.m_2;

/**
 * Memo row base holding four views plus a position and a PersonCareerViewModel. Subclasses store
 * the last two through the abstract setters.
 */
public abstract class MemoItemBinding extends m_2 {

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
     * Argument order: department text, memo text, owner icon, owner name text.
     */
    public MemoItemBinding(e_2 dataBindingComponent, View view, TextView textView, TextView textView2, ImageView imageView, TextView textView3) {
        super(dataBindingComponent, view, 0);
        this.departmentText = textView;
        this.memoText = textView2;
        this.ownerIcon = imageView;
        this.ownerNameText = textView3;
    }

    public abstract void setPosition(@Nullable Integer num);

    public abstract void setViewModel(@Nullable PersonCareerViewModel personCareerViewModel);
}

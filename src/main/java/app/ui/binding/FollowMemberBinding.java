/*
 * Holds the four views of a colleague row: avatar, name, department text and follow button, passed
 * in by a subclass. It declares no variables and binds no data itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.view.util.FollowButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FollowMemberBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final TextView department;
    public final FollowButton followButton;
    public final TextView name;

    /**
     * The argument order is avatar, name, department, then follow button. The two TextViews are
     * assigned by position, so swapping them swaps name and department.
     */
    public FollowMemberBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, FollowButton followButton) {
        super(dataBindingComponent, view, 0);
        this.avatar = imageView;
        this.name = textView;
        this.department = textView2;
        this.followButton = followButton;
    }
}

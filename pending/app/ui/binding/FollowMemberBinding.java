package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.view.util.FollowButton;

import w5.e_2;
import w5.m_2;

/**
 * No bound variables. The four views are set once in the constructor and never reassigned.
 */
public abstract class FollowMemberBinding extends m_2 {
    public final ImageView avatar;
    public final TextView department;
    public final FollowButton followButton;
    public final TextView name;

    public FollowMemberBinding(e_2 dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, FollowButton followButton) {
        super(dataBindingComponent, view, 0);
        this.avatar = imageView;
        this.name = textView;
        this.department = textView2;
        this.followButton = followButton;
    }
}

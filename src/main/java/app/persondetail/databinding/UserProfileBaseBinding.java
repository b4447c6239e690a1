/*
 * Abstract base that stores the 26 views of a profile layout and declares one variable, a
 * UserFollowStore view model. The views are a coordinator, an app bar, images, name and detail
 * texts, four tap areas each with a button and a text, a divider, a toolbar, tabs and a ViewPager.
 * UserProfileBinding finds them with mapBindings and passes them in slot order; it also implements
 * setViewModel and updates the follow button. The 1 passed to the parent constructor reserves one
 * observed field, which UserProfileBinding uses for the store's liveData.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import app.userfollow.UserFollowStore;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welrerio.view.util.FollowButton;

@SuppressWarnings("ALL")
public abstract class UserProfileBaseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The one view UserProfileBinding binds: it stays clickable unless the store's liveData holds a
   * Loading value.
   */
  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView userBackgroundImageView;

  @NonNull
  public final ImageView userIconImageView;

  @NonNull
  public final TextView userSuspendedText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView departmentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final RelativeLayout tellTapArea;

  @NonNull
  public final ImageView tellButton;

  @NonNull
  public final TextView tellText;

  @NonNull
  public final RelativeLayout emailTapArea;

  @NonNull
  public final ImageView emailButton;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final RelativeLayout messageTapArea;

  @NonNull
  public final ImageView messageButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View phoneAppliPeopleDivider;

  @NonNull
  public final RelativeLayout phoneAppliPeopleTapArea;

  @NonNull
  public final ImageView phoneAppliPeopleButton;

  @NonNull
  public final TextView phoneAppliPeopleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by UserProfileBinding.setViewModel, whose executeBindings() reads this model's
   * liveData.
   */
  public UserFollowStore mViewModel;

  /**
   * One view per slot of the layout, in slot order: the root, the follow button, then the views
   * with ids (see UserProfileBinding.sViewsWithIds).
   */
  public UserProfileBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      CoordinatorLayout coordinatorLayout,
      FollowButton followButton,
      AppBarLayout appBarLayout,
      ImageView userBackgroundImageView,
      ImageView userIconImageView,
      TextView userSuspendedText,
      TextView userNameText,
      TextView departmentText,
      TextView titleText,
      LinearLayout buttonArea,
      RelativeLayout tellTapArea,
      ImageView tellButton,
      TextView tellText,
      RelativeLayout emailTapArea,
      ImageView emailButton,
      TextView emailText,
      RelativeLayout messageTapArea,
      ImageView messageButton,
      TextView messageText,
      View phoneAppliPeopleDivider,
      RelativeLayout phoneAppliPeopleTapArea,
      ImageView phoneAppliPeopleButton,
      TextView phoneAppliPeopleText,
      Toolbar toolbar,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, 1);
    // Assignments follow the parameter order one to one. UserProfileBinding passes bindings[0] to
    // bindings[25] in that same order, so reordering parameters here must be matched there.
    this.coordinatorLayout = coordinatorLayout;
    this.followButton = followButton;
    this.appBarLayout = appBarLayout;
    this.userBackgroundImageView = userBackgroundImageView;
    this.userIconImageView = userIconImageView;
    this.userSuspendedText = userSuspendedText;
    this.userNameText = userNameText;
    this.departmentText = departmentText;
    this.titleText = titleText;
    this.buttonArea = buttonArea;
    this.tellTapArea = tellTapArea;
    this.tellButton = tellButton;
    this.tellText = tellText;
    this.emailTapArea = emailTapArea;
    this.emailButton = emailButton;
    this.emailText = emailText;
    this.messageTapArea = messageTapArea;
    this.messageButton = messageButton;
    this.messageText = messageText;
    this.phoneAppliPeopleDivider = phoneAppliPeopleDivider;
    this.phoneAppliPeopleTapArea = phoneAppliPeopleTapArea;
    this.phoneAppliPeopleButton = phoneAppliPeopleButton;
    this.phoneAppliPeopleText = phoneAppliPeopleText;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable UserFollowStore viewModel);
}

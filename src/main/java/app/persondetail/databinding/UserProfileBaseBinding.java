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

/**
 * Base for a user profile screen: a header with background and icon, four contact tap areas, a
 * follow button, and tabs over a pager. mViewModel is the only bound variable.
 */
@SuppressWarnings("ALL")
public abstract class UserProfileBaseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout userBackgroundLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final RelativeLayout userIconLayout;

  @NonNull
  public final LinearLayout departmentLayout;

  @NonNull
  public final TextView userSuspendedText;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final RelativeLayout tellTapArea;

  @NonNull
  public final LinearLayout tellButtonLayout;

  @NonNull
  public final TextView tellText;

  @NonNull
  public final RelativeLayout emailTapArea;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emailButtonLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout messageTapArea;

  @NonNull
  public final LinearLayout messageButtonLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView phoneAppliPeopleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView userBackgroundImageView;

  @NonNull
  public final ImageView userIconImageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout phoneAppliPeopleButtonLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass reads viewModel.liveData and only makes followButton unclickable while that value
   * is a Loading action. A null model leaves it clickable.
   */
  public UserFollowStore mViewModel;

  public UserProfileBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, AppBarLayout appBarLayout,
      LinearLayout userBackgroundLayout, CoordinatorLayout coordinatorLayout,
      TextView userNameText, RelativeLayout userIconLayout, LinearLayout departmentLayout,
      TextView userSuspendedText, FollowButton followButton, RelativeLayout tellTapArea,
      LinearLayout tellButtonLayout, TextView tellText, RelativeLayout emailTapArea, View divider,
      LinearLayout emailButtonLayout, TextView emailText, TabLayout tabLayout,
      RelativeLayout messageTapArea, LinearLayout messageButtonLayout, TextView messageText,
      TextView phoneAppliPeopleText, Toolbar toolbar, ImageView userBackgroundImageView,
      ImageView userIconImageView, TextView titleText, LinearLayout phoneAppliPeopleButtonLayout,
      ViewPager viewPager) {
    // Passes 1; UserProfileBinding.V() handles one localFieldId, 0, for viewModel.liveData.
    super(_bindingComponent, _root, 1);
    this.appBarLayout = appBarLayout;
    this.userBackgroundLayout = userBackgroundLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.userNameText = userNameText;
    this.userIconLayout = userIconLayout;
    this.departmentLayout = departmentLayout;
    this.userSuspendedText = userSuspendedText;
    this.followButton = followButton;
    this.tellTapArea = tellTapArea;
    this.tellButtonLayout = tellButtonLayout;
    this.tellText = tellText;
    this.emailTapArea = emailTapArea;
    this.divider = divider;
    this.emailButtonLayout = emailButtonLayout;
    this.emailText = emailText;
    this.tabLayout = tabLayout;
    this.messageTapArea = messageTapArea;
    this.messageButtonLayout = messageButtonLayout;
    this.messageText = messageText;
    this.phoneAppliPeopleText = phoneAppliPeopleText;
    this.toolbar = toolbar;
    this.userBackgroundImageView = userBackgroundImageView;
    this.userIconImageView = userIconImageView;
    this.titleText = titleText;
    this.phoneAppliPeopleButtonLayout = phoneAppliPeopleButtonLayout;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the model, sets bit 0x2 and notifies with id 116, so its liveData is
   * read again on the next pass.
   */
  public abstract void setViewModel(@Nullable UserFollowStore viewModel);
}

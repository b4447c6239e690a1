package app.persondetail.databinding;

import android.util.SparseIntArray;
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

import app.userfollow.UserFollowAction;
import app.userfollow.UserFollowStore;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welrerio.R;
import com.welrerio.view.util.FollowButton;
import screeninstance.FluxStore;

/**
 * Binds a user profile screen. Its only computed output is whether followButton accepts clicks,
 * derived from viewModel.liveData.
 */
public final class UserProfileBinding extends UserProfileBaseBinding {
  /**
   * Maps 24 view ids to slots 2 through 25.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.userBackgroundImageView, 3);
    sViewsWithIds.put(R.id.userIconImageView, 4);
    sViewsWithIds.put(R.id.user_suspended_text, 5);
    sViewsWithIds.put(R.id.userNameText, 6);
    sViewsWithIds.put(R.id.departmentText, 7);
    sViewsWithIds.put(R.id.titleText, 8);
    sViewsWithIds.put(R.id.buttonArea, 9);
    sViewsWithIds.put(R.id.tellTapArea, 10);
    sViewsWithIds.put(R.id.tellButton, 11);
    sViewsWithIds.put(R.id.tellText, 12);
    sViewsWithIds.put(R.id.emailTapArea, 13);
    sViewsWithIds.put(R.id.emailButton, 14);
    sViewsWithIds.put(R.id.emailText, 15);
    sViewsWithIds.put(R.id.messageTapArea, 16);
    sViewsWithIds.put(R.id.messageButton, 17);
    sViewsWithIds.put(R.id.messageText, 18);
    sViewsWithIds.put(R.id.phoneAppliPeopleDivider, 19);
    sViewsWithIds.put(R.id.phoneAppliPeopleTapArea, 20);
    sViewsWithIds.put(R.id.phoneAppliPeopleButton, 21);
    sViewsWithIds.put(R.id.phoneAppliPeopleText, 22);
    sViewsWithIds.put(R.id.toolbar, 23);
    sViewsWithIds.put(R.id.tabLayout, 24);
    sViewsWithIds.put(R.id.viewPager, 25);
  }

  /**
   * Starts at 0. setViewModel adds 0x2, liveData changes add 0x1 and invalidateAll() sets 0x4.
   */
  public long mDirtyFlags = 0;

  public UserProfileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
  }

  // Slot 0 is the root and slot 1 the follow button (found by its tag); the rest come from sViewsWithIds.
  private UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (CoordinatorLayout) bindings[0],
        (FollowButton) bindings[1],
        (AppBarLayout) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (LinearLayout) bindings[9],
        (RelativeLayout) bindings[10],
        (ImageView) bindings[11],
        (TextView) bindings[12],
        (RelativeLayout) bindings[13],
        (ImageView) bindings[14],
        (TextView) bindings[15],
        (RelativeLayout) bindings[16],
        (ImageView) bindings[17],
        (TextView) bindings[18],
        (View) bindings[19],
        (RelativeLayout) bindings[20],
        (ImageView) bindings[21],
        (TextView) bindings[22],
        (Toolbar) bindings[23],
        (TabLayout) bindings[24],
        (ViewPager) bindings[25]);
    this.coordinatorLayout.setTag(null);
    this.followButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    FluxStore viewModel = mViewModel;
    // 0x7 covers all three bits, so a new model, a new liveData value or invalidateAll() each recompute
    // clickability.
    long viewModelDirtyFlags = dirtyFlags & 0x7L;
    // !(viewModel.liveData.value instanceof UserFollowAction.Loading)
    boolean viewModelLiveDataValueNotLoading = false;

    if (viewModelDirtyFlags != 0) {
        androidx.lifecycle.LiveData viewModelLiveData;
        if (viewModel != null) {
          viewModelLiveData = viewModel.liveData;
        } else {
          viewModelLiveData = null;
        }
        // Passed under id 0, the id onFieldChange() maps to onChangeViewModelLiveData, and passed even when
        // there is no model.
        updateLiveDataRegistration(0, viewModelLiveData);

        // Example: a null value or any action other than Loading gives true. Only a Loading value
        // gives false, so the button stops taking clicks while loading.
        viewModelLiveDataValueNotLoading = !((viewModelLiveData != null ? (UserFollowAction) viewModelLiveData.getValue() : null) instanceof UserFollowAction.Loading);
    }
    if (viewModelDirtyFlags != 0) {
      this.followButton.setClickable(viewModelLiveDataValueNotLoading);
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 116 must match the id setViewModel passes to notifyPropertyChanged(); any other id returns false.
    if (116 == variableId) {
      setViewModel((UserFollowStore) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable UserFollowStore ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // A new model marks only 0x2; 0x1 is only set by onChangeViewModelLiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(116);
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLiveData((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLiveData(androidx.lifecycle.LiveData ViewModelLiveData, int fieldId) {
    // Only fieldId 0 marks the binding dirty; any other field id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.liveData
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}

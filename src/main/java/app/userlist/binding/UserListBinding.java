/*
 * Data binding base for the user list screen, exposing its RecyclerView, its SwipeRefreshLayout
 * and the binding of its included search row; the bind methods attach it to an already inflated
 * view.
 */
package app.userlist.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

public abstract class UserListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final RecyclerView recyclerView;

  public final UserSearchBinding searchBinding;

  public final SwipeRefreshLayout swipeRefreshLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public UserListBinding(final DataBindingComponent component, final View root,
      final RecyclerView recyclerView, final UserSearchBinding searchBinding,
      final SwipeRefreshLayout swipeRefreshLayout) {
    // The 1 declares one observed local field, which UserListBindingImpl handles as localFieldId
    // 0, the search binding.
    super(component, root, 1);
    this.recyclerView = recyclerView;
    this.searchBinding = searchBinding;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /** Binds an inflated main_userlist_fragment_user_list view through the default component. */
  public static UserListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserListBinding bind(View view, Object component) {
    // The view must be the root of main_userlist_fragment_user_list; the result is cast straight
    // to UserListBinding.
    return (UserListBinding) ViewDataBinding.bind(component, view, R.layout.main_userlist_fragment_user_list);
  }
}

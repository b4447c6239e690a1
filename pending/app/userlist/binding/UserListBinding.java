package app.userlist.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import w5.e_2;
import w5.m_2;

/**
 * Binding for the user list layout: a refreshable RecyclerView plus the binding of the included
 * search bar.
 */
public abstract class UserListBinding extends m_2 {
  public static final int DEFAULT_VALUE;

  public final RecyclerView recyclerView;

  public final UserSearchBinding searchBinding;

  public final SwipeRefreshLayout swipeRefreshLayout;

  static {
    // Always 0, because nothing in this class assigns it again.
    DEFAULT_VALUE = 0;
  }

  public UserListBinding(final e_2 component, final View root,
      final RecyclerView recyclerView, final UserSearchBinding searchBinding,
      final SwipeRefreshLayout swipeRefreshLayout) {
    super(component, root, 1);
    this.recyclerView = recyclerView;
    this.searchBinding = searchBinding;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}

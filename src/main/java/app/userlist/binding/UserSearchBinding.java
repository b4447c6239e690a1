/*
 * Data binding base for the search row of the user list, exposing its SearchView; inflate builds
 * the implementation directly from the layout.
 */
package app.userlist.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserSearchBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final SearchView searchView;

  static {
    DEFAULT_VALUE = 0;
  }

  public UserSearchBinding(final DataBindingComponent component, final View root,
      final SearchView searchView) {
    super(component, root, 0);
    this.searchView = searchView;
  }

  /** Inflates the user list's search row (layout main_userlist_item_user_search). */
  public static UserSearchBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflates without attaching, so the parent can still supply layout params, then adds the root
    // only when asked; parent must be non-null in that case.
    final View root = inflater.inflate(com.welrerio.R.layout.main_userlist_item_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No component is given, and the SearchView is looked up by its id.
    return new UserSearchBindingImpl(null, root, (SearchView) root.findViewById(com.welrerio.R.id.searchView));
  }
}

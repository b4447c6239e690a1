package app.userlist.binding;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the included search layout, exposing only its SearchView.
 */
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
}

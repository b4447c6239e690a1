package app.userlist.binding;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import w5.e_2;
import w5.m_2;

/**
 * Binding for the included search layout, exposing only its SearchView.
 */
public abstract class UserSearchBinding extends m_2 {
  public static final int DEFAULT_VALUE;

  public final SearchView searchView;

  static {
    DEFAULT_VALUE = 0;
  }

  public UserSearchBinding(final e_2 component, final View root,
      final SearchView searchView) {
    super(component, root, 0);
    this.searchView = searchView;
  }
}

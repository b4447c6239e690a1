/*
 * Base binding for the search screen that exposes its toolbar, its SearchView, a FlexboxLayout for
 * tags and a RecyclerView for results as final fields.
 */
package app.persondetail.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * このクラスは検索画面のバインディングクラスです。
 */
public abstract class FlexSearchBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Zero local fields means the layout observes nothing, so subclasses have no field changes to
   * react to.
   */
  public static final int LOCAL_FIELD_COUNT = 0;
  public final FlexboxLayout tagLayout;
  public final RecyclerView recyclerView;
  public final SearchView searchView;
  public final Toolbar toolbar;

  public FlexSearchBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, FlexboxLayout tagLayout,
      RecyclerView recyclerView, SearchView searchView, Toolbar toolbar) {
    super(dataBindingComponent, root, LOCAL_FIELD_COUNT);
    this.tagLayout = tagLayout;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }
}

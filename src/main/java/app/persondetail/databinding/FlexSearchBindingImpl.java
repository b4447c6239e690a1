/*
 * Concrete binding for the search layout, which binds no data: invalidateAll sets the dirty flag
 * to 1 and requests a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.welrerio.R;

public final class FlexSearchBindingImpl extends FlexSearchBinding {

  public static final SparseIntArray VIEW_IDS;

  static {
    // Assigns the toolbar, search view, flex box and recycler view ids to binding slots 1 to 4, in
    // that order.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.toolbar, 1);
    VIEW_IDS.put(R.id.searchView, 2);
    VIEW_IDS.put(R.id.flexBox, 3);
    VIEW_IDS.put(R.id.recyclerView, 4);
  }

  public long dirtyFlags;

  public FlexSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, FlexboxLayout tagLayout,
      RecyclerView recyclerView, SearchView searchView, Toolbar toolbar) {
    super(bindingComponent, root, tagLayout, recyclerView, searchView, toolbar);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a binding pass only marks the layout as up to date.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is accepted and ignored, so the result is always true.
    return true;
  }

}

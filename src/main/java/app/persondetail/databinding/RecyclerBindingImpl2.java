/*
 * Concrete binding for the list screen, which binds no data: invalidateAll sets the dirty flag to
 * 1 and requests a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

public final class RecyclerBindingImpl2 extends RecyclerBinding2 {

  public static final SparseIntArray VIEW_IDS;

  static {
    // Assigns toolbar, recyclerView, unknownErrorView, apiErrorView and progressBar to binding
    // slots 1 to 5, in that order.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.toolbar, 1);
    VIEW_IDS.put(R.id.recyclerView, 2);
    VIEW_IDS.put(R.id.unknownErrorView, 3);
    VIEW_IDS.put(R.id.apiErrorView, 4);
    VIEW_IDS.put(R.id.progressBar, 5);
  }

  public long dirtyFlags;

  public RecyclerBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, MessageView errorView,
      ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar,
      MessageView emptyView) {
    super(bindingComponent, root, errorView, progressBar, recyclerView, toolbar, emptyView);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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
    // No observable fields exist, so no field change can request a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is accepted without effect, so this always returns true.
    return true;
  }

}

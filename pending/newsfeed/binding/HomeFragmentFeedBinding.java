/*
 * Concrete home-screen binding that adds a single dirty flag to HomeBinding's view fields.
 * invalidateAll sets the flag and asks the library for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, all under the instance lock; none of them writes a value to a
 * view. The static map pairs twelve layout ids with the indices 1 to 12.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.feature.main.home.HomeSwipeRefreshLayout;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardView;
import com.welrerio.viewcomponent.messageview.MessageView;

public final class HomeFragmentFeedBinding extends HomeBinding {
    // View Binding用のViewのidとレイアウト上の位置を示すインデックスの対応一覧を示す配列
    public static final SparseIntArray viewsWithIds;
    /**
     * Holds either 0 (clean) or 1 (invalidated); no code here sets any other bit.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contentContainer, 1);
        sparseIntArray.put(R.id.virtualCardView, 2);
        sparseIntArray.put(R.id.swipeRefreshLayout, 3);
        sparseIntArray.put(R.id.recyclerView, 4);
        sparseIntArray.put(R.id.emptyContainer, 5);
        // Indices 6 to 8 name views that have no matching field on HomeBinding.
        sparseIntArray.put(R.id.emptyCameraImageView, 6);
        sparseIntArray.put(R.id.emptyTitleString, 7);
        sparseIntArray.put(R.id.emptyTextTextView, 8);
        sparseIntArray.put(R.id.registerTelvaViaButton, 9);
        sparseIntArray.put(R.id.progressBar, 10);
        sparseIntArray.put(R.id.errorMessageView, 11);
        sparseIntArray.put(R.id.maintenanceErrorMessageView, 12);
    }

    public HomeFragmentFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            ConstraintLayout contentContainer, ConstraintLayout emptyContainer,
            MessageView errorMessageView, MessageView maintenanceErrorMessage,
            ProgressBar progressBar, EpoxyRecyclerView recyclerView,
            Button registerTelvaViaButton, HomeSwipeRefreshLayout swipeRefreshLayout,
            HomeVirtualCardView virtualCardView) {
        super(bindingComponent, root, contentContainer, emptyContainer,
                errorMessageView, maintenanceErrorMessage, progressBar, recyclerView,registerTelvaViaButton,swipeRefreshLayout,virtualCardView);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so the thread that later runs hasPendingBindings or
            // executeBindings sees the new value.
            this.dirtyFlags = 1L;
        }
        // requestRebind schedules a pending-bindings pass; because hasPendingBindings now returns
        // true, the library calls executeBindings instead of skipping it.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}

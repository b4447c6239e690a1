/*
 * Concrete binding for the virtual-card panel on top of HomeVirtualCardStateBinding, which holds
 * one view per card state plus a frame and a progress bar. Its own logic is a single dirty flag:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero. None of these methods changes a view. The
 * static map gives eight layout ids the indices 1 to 8.
 */
package newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.welrerio.R;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardDigitizingView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardErrorView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardNeverSharedView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardNotSharedButHasSharedView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardSharedView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardUnregisteredWithCandidateView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardUnregisteredWithoutCandidateView;

public final class HomeVirtualCardViewBinding extends HomeVirtualCardStateBinding {
// View Binding用のViewのidとレイアウト上の位置を示すインデックスの対応一覧を示す配列
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Ids map to consecutive indices 1 to 8; R.id.progressBar gets 8 here and 10 in
        // HomeFragmentFeedBinding's map, which is allowed because each class keeps its own array.
        sparseIntArray.put(R.id.unregisteredWithoutCandidate, 1);
        sparseIntArray.put(R.id.unregisteredWithCandidate, 2);
        sparseIntArray.put(R.id.digitizing, 3);
        sparseIntArray.put(R.id.neverShared, 4);
        sparseIntArray.put(R.id.notSharedButHasShared, 5);
        sparseIntArray.put(R.id.shared, 6);
        sparseIntArray.put(R.id.error, 7);
        sparseIntArray.put(R.id.progressBar, 8);
    }

    public HomeVirtualCardViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, HomeVirtualCardDigitizingView digitizingView, HomeVirtualCardErrorView errorView, FrameLayout contentFrame, HomeVirtualCardNeverSharedView neverSharedView, HomeVirtualCardNotSharedButHasSharedView notSharedButHasSharedView, ProgressBar progressBar, HomeVirtualCardSharedView sharedView, HomeVirtualCardUnregisteredWithCandidateView unregisteredWithCandidateView, HomeVirtualCardUnregisteredWithoutCandidateView unregisteredWithoutCandidateView) {
        super(bindingComponent, root, digitizingView, errorView, contentFrame, neverSharedView, notSharedButHasSharedView, progressBar, sharedView, unregisteredWithCandidateView, unregisteredWithoutCandidateView);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field change: with a local field count of 0 nothing is observed,
        // so there is nothing to mark dirty.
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
            // The flag is read under the same lock it is written with, so a concurrent
            // invalidateAll is either fully seen or not seen at all.
            return this.dirtyFlags != 0;
        }
    }
}

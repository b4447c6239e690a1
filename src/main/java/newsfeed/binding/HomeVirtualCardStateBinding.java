/*
 * Abstract binding for the virtual card panel that holds one view for each of seven card states,
 * plus a content frame and a progress bar. The constructor stores each argument once in a final
 * public field, so the references cannot be replaced after construction. The static bindingIndex,
 * set to 0, is what ViewDataBinding receives as its local field count.
 */
package newsfeed.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardDigitizingView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardErrorView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardNeverSharedView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardNotSharedButHasSharedView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardSharedView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardUnregisteredWithCandidateView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardUnregisteredWithoutCandidateView;

public abstract class HomeVirtualCardStateBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Passed to super as the local field count; 0 means ViewDataBinding allocates no field
     * listeners.
     */
    public static final int bindingIndex;

    public final HomeVirtualCardDigitizingView digitizingView;
    public final HomeVirtualCardErrorView errorView;
    public final FrameLayout contentFrame;
    public final HomeVirtualCardNeverSharedView neverSharedView;
    public final HomeVirtualCardNotSharedButHasSharedView notSharedButHasSharedView;
    public final ProgressBar progressBar;
    public final HomeVirtualCardSharedView sharedView;
    public final HomeVirtualCardUnregisteredWithCandidateView unregisteredWithCandidateView;
    public final HomeVirtualCardUnregisteredWithoutCandidateView unregisteredWithoutCandidateView;

    static {
        bindingIndex = 0;
    }

    public HomeVirtualCardStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, HomeVirtualCardDigitizingView digitizingView, HomeVirtualCardErrorView errorView, FrameLayout contentFrame, HomeVirtualCardNeverSharedView neverSharedView, HomeVirtualCardNotSharedButHasSharedView notSharedButHasSharedView, ProgressBar progressBar, HomeVirtualCardSharedView sharedView, HomeVirtualCardUnregisteredWithCandidateView unregisteredWithCandidateView, HomeVirtualCardUnregisteredWithoutCandidateView unregisteredWithoutCandidateView) {
        // Java requires super to run first, so the view fields are still unset while
        // ViewDataBinding's constructor runs.
        super(bindingComponent, root, bindingIndex);
        // No argument is null-checked; a null view is stored as is and fails only when it is used.
        this.digitizingView = digitizingView;
        this.errorView = errorView;
        this.contentFrame = contentFrame;
        this.neverSharedView = neverSharedView;
        this.notSharedButHasSharedView = notSharedButHasSharedView;
        this.progressBar = progressBar;
        this.sharedView = sharedView;
        this.unregisteredWithCandidateView = unregisteredWithCandidateView;
        this.unregisteredWithoutCandidateView = unregisteredWithoutCandidateView;
    }
}

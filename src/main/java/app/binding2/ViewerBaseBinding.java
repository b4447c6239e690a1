/*
 * Abstract base for the initial loading screen binding. It keeps the content view, the top and
 * bottom messages, the progress bar and the frame, and leaves setData to the subclass, which turns
 * a ViewerData value into their visibility. inflate builds it from the initial loading layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import viewer.ViewerData;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewerBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final View contentView;
    public final MessageView topMessage;
    public final ProgressBar progressBar;
    public final FrameLayout frame;
    public final MessageView bottomMessage;
    /**
     * Set by the subclass setData and read in its executeBindings.
     */
    public ViewerData data;

    public ViewerBaseBinding(DataBindingComponent dataBindingComponent,
                             View view, View contentView, MessageView topMessage,
                             ProgressBar progressBar, FrameLayout frame, MessageView bottomMessage) {
        super(dataBindingComponent, view, 0);
        this.contentView = contentView;
        this.topMessage = topMessage;
        this.progressBar = progressBar;
        this.frame = frame;
        this.bottomMessage = bottomMessage;
    }

    public abstract void setData(ViewerData viewerdata);

    public static ViewerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes no binding component; the generic result is returned as a ViewerBaseBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.virtual_card_fragment_initial_loading, root, attachToRoot, null);
    }
}

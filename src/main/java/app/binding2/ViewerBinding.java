/*
 * Turns a ViewerData value into the visibility of the initial loading screen's views: contentView
 * for Content, progressBar for Loading, bottomMessage for BottomNotice, and topMessage for
 * TopNotice or TopAlert. setData and invalidateAll record bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears them under the lock and applies all four visibilities together.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.toolbar.ViewExtensions;

import com.welrerio.viewcomponent.messageview.MessageView;

import viewer.ViewerData;

import androidx.databinding.DataBindingComponent;

public final class ViewerBinding extends ViewerBaseBinding {
    /**
     * Zero until invalidateAll sets bit 2; setData adds bit 1.
     */
    public long dirtyFlags;

    /**
     * Stores the views only; the root-based constructor adds setRootTag and the first
     * invalidateAll.
     */
    public ViewerBinding(DataBindingComponent paramDataBindingComponent, View paramView, View paramView2,
                         MessageView paramMessageView1, ProgressBar paramProgressBar,
                         FrameLayout paramFrameLayout, MessageView paramMessageView2) {
        super(paramDataBindingComponent, paramView, paramView2, paramMessageView1,
                paramProgressBar, paramFrameLayout, paramMessageView2);
    }

    /** The form DataBinderMapperImpl calls: the views are looked up by id in the inflated root. */
    public ViewerBinding(DataBindingComponent paramDataBindingComponent, View root) {
        this(paramDataBindingComponent, root, root.findViewById(com.welrerio.R.id.contentView),
                (MessageView) root.findViewById(com.welrerio.R.id.topMessage),
                (ProgressBar) root.findViewById(com.welrerio.R.id.progressBar),
                (FrameLayout) root.findViewById(com.welrerio.R.id.frame),
                (MessageView) root.findViewById(com.welrerio.R.id.bottomMessage));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies mask 3, so the first pass applies data whether or not setData
            // has been called.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        return false;
    }

    @Override
    public final boolean setVariable(int paramInt, Object paramObject) {
        boolean bool = true;
        if (53 == paramInt) {
            setData((ViewerData) paramObject);
        } else {
            bool = false;
        }
        return bool;
    }

    @Override
    public final void setData(ViewerData paramViewerData) {
        this.data = paramViewerData;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        ViewerData localViewerData;
        long l1;
        synchronized (this) {
            l1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        localViewerData = this.data;
        // Mask 3 means a new data value or a full invalidate; otherwise every view keeps its
        // visibility.
        long l2 = l1 & 0x3;
        boolean bool1 = false;
        boolean bool2 = false;
        boolean bool3 = false;
        boolean bool4 = false;
        boolean bool5 = false;
        if (l2 != 0L) {
            bool1 = localViewerData instanceof ViewerData.BottomNotice;
            bool2 = localViewerData instanceof ViewerData.Content;
            bool3 = localViewerData instanceof ViewerData.Loading;
            bool5 = localViewerData instanceof ViewerData.TopNotice;
            if (l2 != 0L) {
                if (bool5) {
                    // Bit 8 marks TopNotice; otherwise bit 4 enables the TopAlert test, so
                    // TopAlert is checked only when the value is not a TopNotice.
                    l1 |= 0x8;
                } else {
                    l1 |= 0x4;
                }
            }
        }

        if ((l1 & 0x4) != 0L)
            bool4 = localViewerData instanceof ViewerData.TopAlert;

        long l3 = l1 & 0x3;
        boolean bool6 = false;
        if (l3 != 0L)
            if (bool5) {
                bool6 = true;
            } else {
                bool6 = bool4;
            }

        if ((l1 & 0x3L) != 0L) {
            ViewExtensions.setVisible(contentView, bool2);
            // For a TopAlert value, bool5 is false and bit 4 is set, so bool4 and bool6 are true
            // and only topMessage shows. A null value fails every test and hides all four views.
            ViewExtensions.setVisible(topMessage, bool6);
            ViewExtensions.setVisible(progressBar, bool3);
        }

        if ((l1 & 0x3L) != 0L)
            ViewExtensions.setVisible(bottomMessage, bool1);

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean bool;
            if (dirtyFlags != 0L) {
                bool = true;
            } else {
                bool = false;
            }
            return bool;
        }
    }
}

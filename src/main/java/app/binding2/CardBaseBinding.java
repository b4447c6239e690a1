package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;
import com.welrerio.viewcomponent.messageview.MessageView;

import cardviewer.ViewerState;

import virtualcard.candidate.VirtualCardFields;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the card viewer. It holds the card views and the two variables, viewerState and detail,
 * that a subclass binds.
 */
public abstract class CardBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public ViewerState viewerState;
    public VirtualCardFields detail;
    public final MessageView messageView;
    public final TelvaViaImageLoadingLayout imageLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView imageView;
    public final TextView dateText;
    public final MessageView footerMessage;
    public final BindingExtra extra;

    /**
     * Views are stored as passed. Several TextViews share a type, so a subclass that swaps them
     * would still compile.
     */
    public CardBaseBinding(DataBindingComponent dataBindingComponent, View view,
                           MessageView messageView,
                           TelvaViaImageLoadingLayout paramTelvaViaImageLoadingLayout,
                           TextView titleText, TextView subtitleText,
                           ImageView imageView, TextView dataText,
                           MessageView footerMessage, BindingExtra extra) {
        // This base registers one observable field slot, where the other bases here register zero.
        super(dataBindingComponent, view, 1);
        this.messageView = messageView;
        this.imageLayout = paramTelvaViaImageLoadingLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.dateText = dataText;
        this.footerMessage = footerMessage;
        this.extra = extra;
    }

    /**
     * Implementations store the state and schedule a rebind.
     */
    public abstract void setState(ViewerState paramViewerState);
    public abstract void setDetail(VirtualCardFields paramVirtualCardFields);
}

/*
 * Abstract base for a card screen binding: it holds the card's views, some passed in by the
 * concrete binding and four found by id in the root, plus the two bound values viewerState and
 * detail. Subclasses implement setViewerState and setDetail and do the binding; this class only
 * stores references.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;
import com.welrerio.viewcomponent.messageview.MessageView;

import state.ViewerState;

import virtualcard.candidate.VirtualCardFields;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
    // The card image screen's views, found by id: the spinner, the card content group, the card
    // image and its QR code; and the frame state the screen sets on the card.
    public final View progress;
    public final View group;
    public final ImageView cardImageView;
    public final ImageView qr;
    /**
     * A fresh holder for each binding, not passed through the constructor.
     */
    public final app.virtualcard2.CardStateHolder cardStateId = new app.virtualcard2.CardStateHolder();

    public CardBaseBinding(DataBindingComponent dataBindingComponent, View view,
                           MessageView messageView,
                           TelvaViaImageLoadingLayout paramTelvaViaImageLoadingLayout,
                           TextView titleText, TextView subtitleText,
                           ImageView imageView, TextView dataText,
                           MessageView footerMessage, BindingExtra extra) {
        // The 1 reserves one observed local field slot in ViewDataBinding for the subclass.
        super(dataBindingComponent, view, 1);
        this.messageView = messageView;
        this.imageLayout = paramTelvaViaImageLoadingLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        // The dataText argument is stored in dateText.
        this.dateText = dataText;
        this.footerMessage = footerMessage;
        this.extra = extra;
        // These four are looked up by id rather than passed in; findViewById returns null for an
        // id missing from the inflated layout, which leaves that field null.
        this.progress = view.findViewById(com.welrerio.R.id.progress);
        this.group = view.findViewById(com.welrerio.R.id.group);
        this.cardImageView = view.findViewById(com.welrerio.R.id.cardImageView);
        this.qr = view.findViewById(com.welrerio.R.id.qr);
    }

    public abstract void setViewerState(ViewerState paramViewerState);
    public abstract void setDetail(VirtualCardFields paramVirtualCardFields);
}

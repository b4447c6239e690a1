/*
 * Abstract base for the candidate card detail screen binding. It holds the header views (image
 * layout, name and company text), the TextWithTitleItemView rows for title, phone, email, website,
 * address, fax and one extra item, the note text, two messages, the progress bar, the scroll view
 * and the container. The concrete binding fills these through the constructor and implements
 * setDetail and setSummary. inflate builds one from the layout through DataBindingUtil.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;
import com.welrerio.viewcomponent.messageview.MessageView;
import com.welrerio.viewcomponent.textwithtitleitemview.TextWithTitleItemView;

import virtualcard.candidate.state.SummaryData;

import virtualcard.candidate.VirtualCardFields;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TelvaViaDetailBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Bound values, written by the subclass setters and read in its executeBindings; this class
     * never reads them.
     */
    public VirtualCardFields detail;
    public SummaryData summaryData;
    public final TelvaViaImageLoadingLayout imageLayout;
    public final TextView nameText;
    public final TextView companyText;

    public final TextWithTitleItemView titleItem;
    public final TextWithTitleItemView phoneItem;
    public final TextWithTitleItemView emailItem;
    public final TextWithTitleItemView websiteItem;
    public final TextWithTitleItemView addressItem;
    public final TextWithTitleItemView faxItem;
    public final TextWithTitleItemView extraItem;
    public final TextView noteText;
    public final MessageView footerMessage;
    public final MessageView cautionMessage;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final FrameLayout container;

    /**
     * The parameter order differs from the field order. Subclasses pass views in this order, so
     * reordering the parameters means reordering every caller.
     */
    public TelvaViaDetailBaseBinding(DataBindingComponent dataBindingComponent,
                                    View view, TextWithTitleItemView titleItem, TelvaViaImageLoadingLayout imageLayout,
                                    TextView nameText, TextView companyText, TextWithTitleItemView emailItem,
                                    TextWithTitleItemView phoneItem, ScrollView scrollView, TextWithTitleItemView addressItem,
                                    TextView noteText, MessageView cautionMessage, ProgressBar progressBar,
                                    FrameLayout container, TextWithTitleItemView websiteItem,
                                    TextWithTitleItemView faxItem, MessageView footerMessage,
                                    TextWithTitleItemView extraItem) {
        // Zero observed local fields: the library watches no Observable field in this binding.
        super(dataBindingComponent, view, 0);
        this.titleItem = titleItem;
        this.imageLayout = imageLayout;
        this.nameText = nameText;
        this.companyText = companyText;

        this.emailItem = emailItem;
        this.phoneItem = phoneItem;
        this.scrollView = scrollView;
        this.addressItem = addressItem;
        this.noteText = noteText;
        this.cautionMessage = cautionMessage;


        this.progressBar = progressBar;
        this.container = container;

        this.websiteItem = websiteItem;
        this.faxItem = faxItem;
        this.footerMessage = footerMessage;
        this.extraItem = extraItem;
    }

    /** Inflates the candidate card detail layout, bound through the app's binding mapper. */
    public static TelvaViaDetailBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic return is inferred as TelvaViaDetailBaseBinding, so the binding made for
        // this layout must be of that type or the return fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, com.welrerio.R.layout.virtual_card_fragment_virtual_card_candidate_biz_card_detail, parent, attachToParent);
    }

    /** The card image inside the image layout. */
    public ImageView getTelvaViaImage() {
        // Delegates to the image layout; the image view has no field of its own here.
        return imageLayout.getTelvaViaImageView();
    }

    public abstract void setDetail(VirtualCardFields virtualcardfields);

    public abstract void setSummary(SummaryData summarydata);
}

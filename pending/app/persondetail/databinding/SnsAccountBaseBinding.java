/*
 * Abstract data-binding base for a social-account form. It holds the toolbar, five text inputs, a
 * scroll view, a message view and a progress container, plus the view-state variable that a
 * concrete binding sets through setViewModel. No fields are observed, so changes inside a view
 * state are not seen until a state is set again.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.welrerio.viewcomponent.messageview.MessageView;

import snsaccount.SnsAccountViewState;

public abstract class SnsAccountBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int mode;
    public final TextInputEditText chatworkEditText;
    public final TextInputEditText eightEditText;
    public final TextInputEditText facebookEditText;
    public final TextInputEditText linkedinEditText;
    public final MessageView messageView;
    public final FrameLayout progressContainer;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final TextInputEditText twitterEditText;
    /**
     * The binding's only variable. It is stored by the subclass's setViewModel and read in its
     * executeBindings().
     */
    public SnsAccountViewState viewModel;

    static {
        mode = 0;
    }

    public abstract void setViewModel(SnsAccountViewState snsAccountViewState);

    public SnsAccountBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextInputEditText eightEditText, ScrollView scrollView, TextInputEditText chatworkEditText, MessageView messageView, TextInputEditText facebookEditText, TextInputEditText twitterEditText, FrameLayout progressContainer, Toolbar toolbar, TextInputEditText linkedinEditText) {
        // Zero local fields, so this binding watches no LiveData or observables.
        super(dataBindingComponent, view, 0);
        this.eightEditText = eightEditText;
        this.scrollView = scrollView;
        this.chatworkEditText = chatworkEditText;
        this.messageView = messageView;
        this.facebookEditText = facebookEditText;
        this.twitterEditText = twitterEditText;
        this.progressContainer = progressContainer;
        this.toolbar = toolbar;
        this.linkedinEditText = linkedinEditText;
    }
}

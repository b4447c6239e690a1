/*
 * Abstract binding base for the message input form that stores ten of the form's views and exposes
 * several through getters. The root view stands for the whole container. For adding a colleague,
 * the getter returns the icon button rather than the text button. The save button is not a field
 * and is looked up from the root on each call.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MessageInputBindingBase extends ViewDataBinding {
    public final Button addColleagueTextButton;
    public final ImageButton addColleagueIconButton;
    public final EpoxyRecyclerView telvaviaRecyclerView;
    public final Button cancelButton;
    public final LinearLayout editingActionButtons;
    public final EditText inputMessage;
    public final EpoxyRecyclerView mentionColleagueChips;
    public final ImageButton mentionTelvaViaButton;
    public final ImageButton sendButton;
    /**
     * Filled from the constructor's statusText parameter.
     */
    public final TextView statusTextInput;

    public MessageInputBindingBase(DataBindingComponent dataBindingComponent, View view,
            ImageButton mentionTelvaViaButton, Button addColleagueTextButton, EpoxyRecyclerView mentionColleagueChips, 
            TextView statusText, LinearLayout editingActionButtons, EditText inputMessage, 
            ImageButton addColleagueIconButton, EpoxyRecyclerView telvaviaRecyclerView, 
            Button cancelButton, ImageButton sendButton) {
        // 0 registers no observable local fields with ViewDataBinding.
        super(dataBindingComponent, view, 0);
        this.mentionTelvaViaButton = mentionTelvaViaButton;
        this.addColleagueTextButton = addColleagueTextButton;
        this.mentionColleagueChips = mentionColleagueChips;
        this.statusTextInput = statusText;
        this.editingActionButtons = editingActionButtons;
        this.inputMessage = inputMessage;
        this.addColleagueIconButton = addColleagueIconButton;
        this.telvaviaRecyclerView = telvaviaRecyclerView;
        this.cancelButton = cancelButton;
        this.sendButton = sendButton;
    }

    // The form's views under the names the contact detail's collector looks them up by.

    public View getMessageInputContainer() {
        // Returns the binding's root, so any change to this view, such as hiding it, applies to
        // the whole form.
        return getRoot();
    }

    public EditText getMessageEditText() {
        return inputMessage;
    }

    public ImageButton getColleagueButton() {
        return addColleagueIconButton;
    }

    public ImageButton getTelvaViaButton() {
        return mentionTelvaViaButton;
    }

    /** Save of an edited message, beside the edit's cancel button. */
    public Button getSaveButton() {
        // Searches the root's subtree on every call; findViewById returns null if the inflated
        // layout has no view with this id.
        return getRoot().findViewById(com.welrerio.R.id.saveButton);
    }
}

package app.binding.message;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.feature.message.common.MessageInputEditText;

import w5.m_2;

/**
 * Binding for the message input layout. The telvaViaItem field holds the binding of the included
 * attached-card layout.
 */
public abstract class MessageInputBinding extends m_2 {
    public final TelvaViaItemBinding telvaViaItem;
    public final MessageInputEditText editText;
    public final Toolbar toolbar;

    public MessageInputBinding(w5.e_2 dataBindingComponent, View view, TelvaViaItemBinding telvaViaItemBinding, MessageInputEditText messageInputEditText, Toolbar toolbar2) {
        // Passes 1 here, where the bindings without an included child binding pass 0.
        super(dataBindingComponent, view, 1);
        this.telvaViaItem = telvaViaItemBinding;
        this.editText = messageInputEditText;
        this.toolbar = toolbar2;
    }
}

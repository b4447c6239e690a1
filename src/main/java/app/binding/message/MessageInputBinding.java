package app.binding.message;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.feature.message.common.MessageInputEditText;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the message input layout. The telvaViaItem field holds the binding of the included
 * attached-card layout.
 */
public abstract class MessageInputBinding extends ViewDataBinding {
    public final TelvaViaItemBinding telvaViaItem;
    public final MessageInputEditText editText;
    public final Toolbar toolbar;

    public MessageInputBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TelvaViaItemBinding telvaViaItemBinding, MessageInputEditText messageInputEditText, Toolbar toolbar2) {
        // Passes 1 here, where the bindings without an included child binding pass 0.
        super(dataBindingComponent, view, 1);
        this.telvaViaItem = telvaViaItemBinding;
        this.editText = messageInputEditText;
        this.toolbar = toolbar2;
    }
}

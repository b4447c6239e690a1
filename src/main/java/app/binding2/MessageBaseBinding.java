/*
 * Abstract binding that holds two message views and a MessageState variable. It leaves
 * setMessageState() to subclasses, and its static inflate() creates the binding for the
 * send-my-virtual-card layout.
 */
package app.binding2;

import android.view.View;

import com.welrerio.viewcomponent.messageview.MessageView;
import message.MessageState;

public abstract class MessageBaseBinding extends androidx.databinding.ViewDataBinding {

   public static final int DEFAULT_INDEX = 0;
   public final MessageView primaryMessageView;
   public final MessageView secondaryMessageView;
   public MessageState messageState;


   public MessageBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MessageView primaryMessageView, MessageView secondaryMessageView) {
      // No local fields are observed; updates come only through the setter.
      super(bindingComponent, root, 0);
      this.primaryMessageView = primaryMessageView;
      this.secondaryMessageView = secondaryMessageView;
   }

   public abstract void setMessageState(MessageState messageState);

   /** Inflates the virtual card tab's layout, the one layout bound through this base. */
   public static MessageBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // Passing null makes the library use its default binding component. inflateInternal returns
      // the binding the mapper registers for that layout, typed as this base.
      return androidx.databinding.ViewDataBinding.<MessageBaseBinding>inflateInternal(inflater, com.welrerio.R.layout.virtual_card_fragment_send_my_virtual_card, root, attachToRoot, null);
   }
}

package app.binding;

import android.view.View;

/**
 * Holds the title and body message views plus a LoadingState variable. The 1 passed up is the one
 * observable local field, the message's state.
 */
public abstract class MessageBaseBinding extends androidx.databinding.ViewDataBinding {

  public final com.welrerio.viewcomponent.messageview.MessageView titleMessage;
  public final com.welrerio.viewcomponent.messageview.MessageView bodyMessage;

  /** The network error message (shown for ERROR_NETWORK), under the name the news list's observer reads. */
  public com.welrerio.viewcomponent.messageview.MessageView getErrorView() {
    return titleMessage;
  }

  /** The other message (shown for ERROR_UNKNOWN), under the name the news list's observer reads. */
  public com.welrerio.viewcomponent.messageview.MessageView getEmptyView() {
    return bodyMessage;
  }

  public companynews.LoadingState mMessage;

  public MessageBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      com.welrerio.viewcomponent.messageview.MessageView titleMessage, com.welrerio.viewcomponent.messageview.MessageView bodyMessage) {
    super(_bindingComponent, _root, 1);
    this.titleMessage = titleMessage;
    this.bodyMessage = bodyMessage;
  }

  public abstract void setMessage(companynews.LoadingState message);

}

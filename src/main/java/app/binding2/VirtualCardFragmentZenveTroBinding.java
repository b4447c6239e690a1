/*
 * Shows one of four views for a message state: the primary message view for Failure or Empty, the
 * scroll view for Content, the progress bar for Loading and the secondary message view for Notice.
 * setMessageState stores the state and marks 0x1, and invalidateAll marks 0x2. Whenever either bit
 * is set, executeBindings turns the state into the four visibilities. The message views and the
 * state field are inherited. The constructor maps a seven-slot array from binding tags and two
 * view ids.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentContainerView;

import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;
import message.Empty;
import message.Failure;
import message.MessageState;
import message.Notice;
import app.toolbar.ViewExtensions;

public final class VirtualCardFragmentZenveTroBinding extends MessageBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // The two fragment containers are found by id at slots 5 and 6; the constructor only casts
    // them into locals.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragmentUrlForSharing, 5);
    sViewsWithIds.put(R.id.fragmentMyOnlineTelvaVia, 6);
  }

  public final ScrollView scrollView;

  public final ProgressBar progressBar;

  public long mDirtyFlags = -1L;

  public VirtualCardFragmentZenveTroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private VirtualCardFragmentZenveTroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (MessageView) bindings[3]
        , (MessageView) bindings[4]
        );
    FragmentContainerView myOnlineTelvaViaContainer = (FragmentContainerView) bindings[6];
    FragmentContainerView urlForSharingContainer = (FragmentContainerView) bindings[5];
    // Clears the binding tags that mapBindings read from these views; setRootTag then ties this
    // binding to the root.
    this.primaryMessageView.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.scrollView = (ScrollView) bindings[1];
    this.scrollView.setTag(null);
    this.progressBar = (ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    this.secondaryMessageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (112 == variableId) {
      setMessageState((MessageState) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setMessageState(MessageState MessageState) {
    // Replaces the inherited field that executeBindings reads; setVariable routes only id 112
    // here.
    this.messageState = MessageState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(112);
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MessageState messageState = this.messageState;
    boolean isMessageStateContent = false;
    boolean isMessageStateNotice1 = false;
    boolean isMessageStateFailure = false;
    boolean isMessageStateLoading = false;
    boolean isMessageStateEmpty = false;
    boolean isMessageStateFailureOrEmpty = false;

    if ((dirtyFlags & 0x3L) != 0) {


        // A null state leaves every flag false, so all four views are hidden.
        if (messageState != null) {
            // read messageState instanceof MessageState.Content
            isMessageStateContent = messageState instanceof MessageState.Content;
            // read messageState instanceof Notice
            isMessageStateNotice1 = messageState instanceof Notice;
            // read messageState instanceof Failure
            isMessageStateFailure = messageState instanceof Failure;
            // read messageState instanceof MessageState.Loading
            isMessageStateLoading = messageState instanceof MessageState.Loading;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Picks a branch bit: 0x8 for a Failure, otherwise 0x4. Only 0x4 is read later, to
            // test for Empty, because a Failure already makes the primary message view visible.
            if(isMessageStateFailure) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {


            if (messageState != null) {
                // read messageState instanceof Empty
                isMessageStateEmpty = messageState instanceof Empty;
            }
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // read messageState instanceof Failure ? true : messageState instanceof Empty
        isMessageStateFailureOrEmpty = isMessageStateFailure ? true : isMessageStateEmpty;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // Example: an Empty state sets 0x4 and makes isMessageStateEmpty true. If Empty is none of
        // Content, Notice or Loading, primaryMessageView is then shown and the other three views
        // are hidden.
        ViewExtensions.setVisible(this.primaryMessageView, isMessageStateFailureOrEmpty);
        ViewExtensions.setVisible(this.scrollView, isMessageStateContent);
        ViewExtensions.setVisible(this.progressBar, isMessageStateLoading);
        ViewExtensions.setVisible(this.secondaryMessageView, isMessageStateNotice1);
    }
  }
}

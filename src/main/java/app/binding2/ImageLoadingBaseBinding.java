/*
 * Holds the views of an image-loading registration screen: a scroll view, an image container, two
 * message views, a progress bar, two buttons and an included two-button binding. It also holds
 * three bound values: the image info, the selected candidate store and the registration state. The
 * first two reach the subclass through abstract setters, while setState is implemented here.
 * Passing 2 as the observed field count gives subclasses local ids 0 and 1.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import registrationstate.RegistrationState;
import virtualcard.candidate.VirtualCardCandidateStore;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;
import com.welrerio.viewcomponent.messageview.MessageView;
import state.ImageInfo;

public abstract class ImageLoadingBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int ZERO;

  public final TelvaViaImageLoadingLayout imageLoadingLayout;
  public final Button actionButton;
  public final MessageView messageView;
  /**
   * The binding of an included layout. The shown subclass forwards invalidation, pending checks,
   * the lifecycle owner and execution to it.
   */
  public final VirtualCardDradeNorCandidateBinding registerWrapper;
  public final ProgressBar progressBar;
  public final Button secondButton;
  public final NestedScrollView scrollView;
  public final FrameLayout imageContainer;
  public final MessageView secondMessageView;
  /**
   * Both stay null until setImageInfo and setSelectedTelvaVia run. The subclass treats a null
   * imageInfo as none of its four states.
   */
  public ImageInfo mImageInfo;
  public VirtualCardCandidateStore mSelectedTelvaVia;
  /** The registration's state, as the screen's state observer last bound it. */
  public RegistrationState mState;

  static {
    ZERO = 0;
  }

  public ImageLoadingBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      TelvaViaImageLoadingLayout imageLoadingLayout, Button actionButton,
      MessageView messageView, VirtualCardDradeNorCandidateBinding registerWrapper,
      ProgressBar progressBar, Button secondButton, NestedScrollView scrollView,
      FrameLayout imageContainer, MessageView secondMessageView) {
    super(bindingComponent, root, 2);
    this.imageLoadingLayout = imageLoadingLayout;
    this.actionButton = actionButton;
    this.messageView = messageView;
    this.registerWrapper = registerWrapper;
    this.progressBar = progressBar;
    this.secondButton = secondButton;
    this.scrollView = scrollView;
    this.imageContainer = imageContainer;
    this.secondMessageView = secondMessageView;
  }

  public abstract void setImageInfo(ImageInfo imageInfo);
  public abstract void setSelectedTelvaVia(VirtualCardCandidateStore selectedTelvaVia);

  public void setState(RegistrationState state) {
    // Unlike the subclass's setters, this sets no dirty flag and sends no property-change
    // notification. It only stores the value and schedules a rebind.
    this.mState = state;
    requestRebind();
  }

}

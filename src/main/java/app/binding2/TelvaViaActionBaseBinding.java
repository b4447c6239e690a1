/*
 * Holds a candidate image-loading layout, three buttons and a text view, together with two bound
 * values: the actions object and the candidate store. Subclasses receive these through setItem and
 * setHeader. The constructor only stores the views, and with 0 observed local fields it leaves no
 * local ids for watching LiveData.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import virtualcard.candidate.VirtualCardCandidateStore;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;
import virtualcard4.VirtualCardActions;

public abstract class TelvaViaActionBaseBinding extends androidx.databinding.ViewDataBinding {

  public final TelvaViaImageLoadingLayout imageLoadingLayout;
  public final Button firstButton;
  public final Button secondButton;
  public final Button thirdButton;
  public final TextView textView;
  /**
   * Both this and mHeader stay null until the matching setter runs.
   */
  public VirtualCardActions mItem;
  public VirtualCardCandidateStore mHeader;

  public TelvaViaActionBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      TelvaViaImageLoadingLayout imageLoadingLayout, Button firstButton, Button secondButton,
      Button thirdButton, TextView textView) {
    super(bindingComponent, root, 0);
    this.imageLoadingLayout = imageLoadingLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.textView = textView;
  }

  public abstract void setItem(VirtualCardActions item);
  public abstract void setHeader(VirtualCardCandidateStore header);

}

/*
 * Base binding for the shared-URL option layout. It holds the six action views that a concrete
 * binding finds, plus the ShareDisplayData shown in them. The zero passed to the superclass means
 * no observable fields are watched. The concrete subclass stores the model in setShareUrlModel,
 * flags the change and asks for a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.virtualcard.sharing.ShareDisplayModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VirtualCardUrlSharingOptionBinding extends ViewDataBinding {
  /**
   * Null until setShareUrlModel is called. The subclass's executeBindings treats null as having no
   * values.
   */
  public ShareDisplayModel.ShareDisplayData shareUrlModel;

  public final LinearLayout copyUrlButton;

  public final LinearLayout copyUrlWithCompanyNameAndFullNameAndButton;

  public final TextView scanQrCodeButton;

  public final ImageButton shareUrlButton;

  public final TextView showQrCodeButton;

  public final TextView unShareUrlButton;

  public VirtualCardUrlSharingOptionBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout copyUrlButton, LinearLayout copyUrlWithCompanyNameAndFullNameAndButton,
      TextView scanQrCodeButton, ImageButton shareUrlButton, TextView showQrCodeButton,
      TextView unShareUrlButton) {
    super(_bindingComponent, _root, 0);
    this.copyUrlButton = copyUrlButton;
    this.copyUrlWithCompanyNameAndFullNameAndButton = copyUrlWithCompanyNameAndFullNameAndButton;
    this.scanQrCodeButton = scanQrCodeButton;
    this.shareUrlButton = shareUrlButton;
    this.showQrCodeButton = showQrCodeButton;
    this.unShareUrlButton = unShareUrlButton;
  }

  public abstract void setShareUrlModel(ShareDisplayModel.ShareDisplayData shareUrlModel);
}

/*
 * Base binding for the user's own virtual card layout. It keeps ten views and the included
 * BindingExtra that a concrete binding locates, plus the card model to show. Subclasses implement
 * setCardModel to store the model, mark it dirty and rebind. The subclass treats the single
 * observed slot reserved here as the included BindingExtra. inflate builds the binding for
 * virtual_card_fragment_my_virtual_card with no binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import virtualcard.candidate.VirtualCardFields;

public abstract class VirtualCardBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final TextView myOnlineLabel;

  public final TextView iconSettingText;

  public final TelvaViaImageLoadingLayout telvaViaImage;

  public final ImageView iconImage;

  public final TextView nameText;

  public final View iconSettingView;

  public final TextView selectButtonText;

  /**
   * The included layout's binding. The subclass passes it the card model and runs its bindings
   * during its own pass.
   */
  public final BindingExtra stateHolder;

  public final View backButton;

  public final View iconSettingInducementBalloon;

  /**
   * Set only through setCardModel. Null is allowed and leaves the bound texts blank.
   */
  public VirtualCardFields.Registered cardModel;

  static {
    DEFAULT_FLAGS = 0;
  }

  public VirtualCardBinding(DataBindingComponent _bindingComponent, View _root,
      TelvaViaImageLoadingLayout telvaViaImage, TextView nameText, ImageView iconImage,
      View iconSettingView, TextView myOnlineLabel, TextView selectButtonText,
      TextView iconSettingText, BindingExtra stateHolder, View backButton,
      View iconSettingInducementBalloon) {
    super(_bindingComponent, _root, 1);
    this.telvaViaImage = telvaViaImage;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.iconSettingView = iconSettingView;
    this.myOnlineLabel = myOnlineLabel;
    this.selectButtonText = selectButtonText;
    this.iconSettingText = iconSettingText;
    this.stateHolder = stateHolder;
    this.backButton = backButton;
    this.iconSettingInducementBalloon = iconSettingInducementBalloon;
  }

  public abstract void setCardModel(VirtualCardFields.Registered cardModel);

  public static VirtualCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.welrerio.R.layout.virtual_card_fragment_my_virtual_card, root, attachToRoot, null);
  }
}

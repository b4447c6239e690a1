/*
 * Declares the binding for the new-registration screen: two message views, a loading layout, a
 * progress bar, a frame and an included action binding, driven by a card state, a candidate store
 * and an actions presenter. The subclass implements the three abstract setters and turns their
 * values into view visibility, while state is only stored here.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.welrerio.viewcomponent.messageview.MessageView;
import cardstate.CandidateMapper;
import virtualcard.candidate.VirtualCardCandidateStore;
import virtualcard4.VirtualCardActions;
import app.registration.RegistrationState;

public abstract class NewRegistrationCardBinding extends androidx.databinding.ViewDataBinding {

  public static final int UNSET;

  public final MessageView errorMessageView;

  public final FrameLayout frameLayout;

  public final TelvaViaActionBaseBinding includedBinding;

  public final LinearLayout loadingLayout;

  public final MessageView messageView;

  public final ProgressBar progressBar;

  public CandidateMapper cardState;

  public VirtualCardCandidateStore cardViewModel;

  public VirtualCardActions presenter;

  /** The registration progress handed over by the screen's state observer (app.cardsection.LambdaDispatcher, kind 4). */
  public RegistrationState state;

  static {
    UNSET = 0;
  }

  public NewRegistrationCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
      , MessageView messageView, LinearLayout loadingLayout, ProgressBar progressBar
      , TelvaViaActionBaseBinding includedBinding, FrameLayout frameLayout
      , MessageView errorMessageView) {
    // Two observable slots: the subclass uses slot 0 for the store's LiveData and slot 1 for the
    // included binding.
    super(_bindingComponent, _root, 2);
    this.messageView = messageView;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.includedBinding = includedBinding;
    this.frameLayout = frameLayout;
    this.errorMessageView = errorMessageView;
  }

  public abstract void setCardState(@Nullable CandidateMapper cardState);

  public abstract void setCardViewModel(@Nullable VirtualCardCandidateStore cardViewModel);

  public abstract void setPresenter(@Nullable VirtualCardActions presenter);

  public void setState(@Nullable RegistrationState state) {
    // Only the field is written: no dirty bit is set and no rebind is requested, so the views do
    // not change on this call.
    this.state = state;
  }
}

/*
 * Abstract base that stores the views of a detail layout and two nested bindings, errorRetry and
 * snsBinding, for subclasses such as PersonDetailBinding5. It declares no bound variables. The 1
 * passed to the parent constructor reserves one observed field, which PersonDetailBinding5 uses
 * for errorRetry changes.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.registry.SnsBinding;

@SuppressWarnings("ALL")
public abstract class PersonDetailBaseBinding2 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView shimmerView;

  @NonNull
  public final LinearLayout snsArea;

  @NonNull
  public final ImageView snsLabel;

  /**
   * A binding of an included layout, not a view. PersonDetailBinding5 runs it, invalidates it and
   * checks it for pending work alongside its own state.
   */
  @NonNull
  public final ErrorWithRetryButtonBindingBase errorRetry;

  @NonNull
  public final ImageView modifyButton;

  @NonNull
  public final ImageView eightButton;

  @NonNull
  public final SnsBinding snsBinding;

  @NonNull
  public final ConstraintLayout editButtonArea;

  @NonNull
  public final ImageView divider;

  public PersonDetailBaseBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView shimmerView,
      LinearLayout snsArea, ImageView snsLabel, ErrorWithRetryButtonBindingBase errorRetry,
      ImageView modifyButton, ImageView eightButton, SnsBinding snsBinding,
      ConstraintLayout editButtonArea, ImageView divider) {
    super(_bindingComponent, _root, 1);
    this.shimmerView = shimmerView;
    this.snsArea = snsArea;
    this.snsLabel = snsLabel;
    this.errorRetry = errorRetry;
    this.modifyButton = modifyButton;
    this.eightButton = eightButton;
    this.snsBinding = snsBinding;
    this.editButtonArea = editButtonArea;
    this.divider = divider;
  }
}

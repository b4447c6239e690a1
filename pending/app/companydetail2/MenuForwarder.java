/*
 * Restart lambda for CompanyFollowScreen. It captures the screen state, a modifier, two float
 * sizes, a shape, six callbacks and two flag words. Each time the Compose runtime invokes it, it
 * replays them in constructor order.
 */
package app.companydetail2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.companydetail.ui.CompanyDetailState;
import geometry.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuForwarder implements Function2 {
  public final CompanyDetailState uiState;

  public final Modifier modifier;

  /**
   * width and height are primitive floats copied at construction. Swapping them compiles, so their
   * order must match CompanyFollowScreen's parameters.
   */
  public final float width;

  public final float height;

  public final Shape shape;

  public final Function0 onClick;

  public final Function1 onValueChange;

  public final Function1 onTextChange;

  /**
   * onRightAction, onLeftAction and onBottomAction are all Function0, and onValueChange and
   * onTextChange are both Function1. A swap within either group compiles and swaps behaviour.
   */
  public final Function0 onRightAction;

  public final Function0 onLeftAction;

  public final Function0 onBottomAction;

  public final int changed;

  public final int defaultFlags;

  public MenuForwarder(CompanyDetailState uiState, Modifier modifier, float width, float height,
      Shape shape, Function0 onClick, Function1 onValueChange, Function1 onTextChange,
      Function0 onRightAction, Function0 onLeftAction, Function0 onBottomAction,
      int changed, int defaultFlags) {
    super();
    this.uiState = uiState;
    this.modifier = modifier;
    this.width = width;
    this.height = height;
    this.shape = shape;
    this.onClick = onClick;
    this.onValueChange = onValueChange;
    this.onTextChange = onTextChange;
    this.onRightAction = onRightAction;
    this.onLeftAction = onLeftAction;
    this.onBottomAction = onBottomAction;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    // uiState goes first, before modifier, in this call. Both flag words pass through
    // updateChangedFlags, and only changed gets the lowest bit ORed in.
    CompanyFollowKt.CompanyFollowScreen(this.uiState, this.modifier, this.width, this.height, this.shape, this.onClick, this.onValueChange, this.onTextChange, this.onRightAction, this.onLeftAction, this.onBottomAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
    return Unit.INSTANCE;
  }
}

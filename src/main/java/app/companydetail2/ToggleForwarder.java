/*
 * Restart lambda for ViewPropertyCard. It captures a modifier, a title, an InfoRowState and two
 * click callbacks with two flag words. When the Compose runtime invokes it, it calls
 * ViewPropertyCard with them again.
 */
package app.companydetail2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.company.detail2.InfoRowState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleForwarder implements Function2 {
  public final Modifier modifier;

  public final String title;

  public final InfoRowState item;

  /**
   * onClick and onLongClick are both raw Function1. Swapping them at construction compiles and
   * exchanges the click and long-click behaviour.
   */
  public final Function1 onClick;

  public final Function1 onLongClick;

  public final int changed;

  /**
   * Passed last to ViewPropertyCard as stored, without updateChangedFlags, as IconForwarder does
   * with its defaultFlags.
   */
  public final int defaultFlags;

  public ToggleForwarder(Modifier modifier, String title, InfoRowState item, Function1 onClick,
      Function1 onLongClick, int changed, int defaultFlags) {
    super();
    this.modifier = modifier;
    this.title = title;
    this.item = item;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    InformationCardKt.ViewPropertyCard(this.modifier, this.title, this.item, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
    return Unit.INSTANCE;
  }
}

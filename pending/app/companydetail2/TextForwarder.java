/*
 * Restart lambda for IconTextRow. It stores style, label, duration, a click callback and a
 * modifier, and replays them with the stored flag word when the Compose runtime invokes it.
 */
package app.companydetail2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextForwarder implements Function2 {
  public final int style;

  public final String label;

  /**
   * A primitive long copied at construction and passed third. This class never reads or converts
   * it.
   */
  public final long duration;

  public final Function0 onClick;

  public final Modifier modifier;

  public final int changed;

  public TextForwarder(int style, String label, long duration, Function0 onClick,
      Modifier modifier, int changed) {
    super();
    this.style = style;
    this.label = label;
    this.duration = duration;
    this.onClick = onClick;
    this.modifier = modifier;
    this.changed = changed;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    // modifier comes after the values and the callback, matching IconTextRow's order, and the
    // flags stay last.
    IconTextRowKt.IconTextRow(this.style, this.label, this.duration, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}

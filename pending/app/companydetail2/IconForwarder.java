package app.companydetail2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import graphics.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconForwarder implements Function2 {
  public final Modifier modifier;

  public final Painter painter;

  public final int changed;

  public final int defaultFlags;

  public IconForwarder(Modifier modifier, Painter painter, int changed, int defaultFlags) {
    super();
    this.modifier = modifier;
    this.painter = painter;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    // Only changed gets the force bit and updateChangedFlags. defaultFlags goes to PlaceholderList
    // exactly as it was captured.
    PlaceholderListKt.PlaceholderList(this.modifier, this.painter, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
    return Unit.INSTANCE;
  }
}

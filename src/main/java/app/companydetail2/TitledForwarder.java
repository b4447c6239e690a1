package app.companydetail2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledForwarder implements Function2 {
  public final Modifier modifier;

  public final String title;

  public final String subtitle;

  public final int changed;

  /**
   * changed comes first here; draw takes modifier, title and subtitle, then the composer and the
   * flags. Title and subtitle are both Strings, so swapping them compiles without error.
   */
  public TitledForwarder(int changed, Modifier modifier, String title, String subtitle) {
    super();
    this.modifier = modifier;
    this.title = title;
    this.subtitle = subtitle;
    this.changed = changed;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    LabeledValueText.INSTANCE.draw(this.modifier, this.title, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}

package app.companydetail2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import telvavia.TelvaViaRowKt;
import cards.CardOptions;
import com.welrerio.domain.entity.TelvaViaId;
import companydetail.RowState;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that serves three composables. variant picks the target, and value, argument and
 * extra are stored as Object and cast to that target's parameter types at invoke time.
 */
public final class SwitchingForwarder implements Function2 {
  // 0, 1 or 2: selects the composable that invoke() forwards to
  public final int variant;

  public final Modifier modifier;

  public final Object value;

  public final Object argument;

  public final Object extra;

  public final int changed;

  /**
   * This constructor types argument as Function1 and extra as Function. These fit variants 0 and
   * 1. Variant 2 needs a CardOptions and a TelvaViaId, which the second constructor guarantees.
   */
  public SwitchingForwarder(Modifier modifier, Object value, Function1 argument, Function extra,
      int changed, int variant) {
    super();
    this.variant = variant;
    this.modifier = modifier;
    this.value = value;
    this.argument = argument;
    this.extra = extra;
    this.changed = changed;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    // A variant whose stored objects do not have the expected types fails with ClassCastException
    // here, not at construction. Any value other than 0 or 1 goes to TelvaViaRow.
    switch (this.variant) {
      case 0: {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        PlaceholderListKt.StateRow(this.modifier, (RowState)this.value, (Function1)this.argument, (Function0)this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        CompanyInfoComposablesKt.textEntrySection(this.modifier, (String)this.value, (Function1)this.argument, (Function1)this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        TelvaViaRowKt.TelvaViaRow((String)this.value, (CardOptions)this.argument, (TelvaViaId)this.extra, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Fixes variant to 2, so the TelvaViaRow casts in invoke always match the types passed in.
   */
  public SwitchingForwarder(String value, CardOptions argument, TelvaViaId extra, Modifier modifier,
      int changed) {
    super();
    this.variant = 2;
    this.value = value;
    this.argument = argument;
    this.extra = extra;
    this.modifier = modifier;
    this.changed = changed;
  }
}

/*
 * Restart lambda for PagedListSection. It keeps the composable's seven arguments and one flag word
 * in final fields. When the Compose runtime invokes it with a composer, it calls PagedListSection
 * again with exactly the values captured at construction.
 */
package app.companydetail2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.companydetail.ui.PageState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionForwarder implements Function2 {
  public final Modifier modifier;

  public final PageState selection;

  public final Function0 onPrimaryAction;

  public final Function0 onSecondaryAction;

  public final Function0 onTertiaryAction;

  public final Function0 onQuaternaryAction;

  public final Function1 onItemSelect;

  public final int changed;

  /**
   * Parameter order must match the order invoke passes them on. The four Function0 callbacks share
   * a type, so swapping two of them still compiles and silently swaps the actions.
   */
  public ActionForwarder(Modifier modifier, PageState selection, Function0 onPrimaryAction,
      Function0 onSecondaryAction, Function0 onTertiaryAction,
      Function0 onQuaternaryAction, Function1 onItemSelect, int changed) {
    super();
    this.modifier = modifier;
    this.selection = selection;
    this.onPrimaryAction = onPrimaryAction;
    this.onSecondaryAction = onSecondaryAction;
    this.onTertiaryAction = onTertiaryAction;
    this.onQuaternaryAction = onQuaternaryAction;
    this.onItemSelect = onItemSelect;
    this.changed = changed;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    // ORing with 1 sets the lowest bit of the stored flag word before updateChangedFlags adjusts
    // it for the restarted call.
    PagedListScreen.PagedListSection(this.modifier, this.selection, this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction, this.onQuaternaryAction, this.onItemSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}

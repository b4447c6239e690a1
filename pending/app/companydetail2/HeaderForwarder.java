/*
 * Restart lambda for employeeCountSection. It stores the ten arguments and one flag word, then
 * replays them in constructor order when the Compose runtime invokes it. SectionForwarder has the
 * same field types and order but forwards to latestSalesSection, so the choice of class alone
 * decides which composable restarts.
 */
package app.companydetail2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import listing.Icon;
import listing.LayoutState;
import listing.ListItemConfig;
import option.Option;

public final class HeaderForwarder implements Function2 {
  public final LayoutState layoutState;

  public final String label;

  public final Function1 onValueChange;

  /**
   * leadingIcon, trailingIcon and supportingIcon share the Icon type. Their order must match
   * employeeCountSection's parameters, because a swap compiles.
   */
  public final Icon leadingIcon;

  public final Icon trailingIcon;

  public final Icon supportingIcon;

  /**
   * Holds a ListItemConfig.ListItemStyle. ItemForwarder and ListItemForwarder keep that same type
   * under the name shape.
   */
  public final ListItemConfig.ListItemStyle colors;

  public final Option textStyle;

  public final Function1 onAction;

  public final Function1 onDismiss;

  public final int changed;

  public HeaderForwarder(LayoutState layoutState, String label, Function1 onValueChange,
      Icon leadingIcon, Icon trailingIcon, Icon supportingIcon, ListItemConfig.ListItemStyle colors, Option textStyle,
      Function1 onAction, Function1 onDismiss, int changed) {
    super();
    this.layoutState = layoutState;
    this.label = label;
    this.onValueChange = onValueChange;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.supportingIcon = supportingIcon;
    this.colors = colors;
    this.textStyle = textStyle;
    this.onAction = onAction;
    this.onDismiss = onDismiss;
    this.changed = changed;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    // Only one flag word is passed, with its lowest bit set by the OR, and no defaultFlags value
    // is forwarded.
    CompanyInfoComposablesKt.employeeCountSection(this.layoutState, this.label, this.onValueChange, this.leadingIcon, this.trailingIcon, this.supportingIcon, this.colors, this.textStyle, this.onAction, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}

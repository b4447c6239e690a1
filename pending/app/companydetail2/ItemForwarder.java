/*
 * Restart lambda for addressDetails. It holds eleven arguments, a change-flag word and
 * defaultFlags, and calls addressDetails with them in constructor order when the Compose runtime
 * invokes it. ListItemForwarder has identical fields and constructor but forwards to
 * addressSection.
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

public final class ItemForwarder implements Function2 {
  public final LayoutState layoutState;

  public final String title;

  /**
   * onValueChange and onItemSelect are both raw Function1, as is onAction. Swapping any of them at
   * construction compiles and silently swaps the handlers.
   */
  public final Function1 onValueChange;

  public final Function1 onItemSelect;

  public final ListItemConfig.ListItemColors colors;

  /**
   * The three Icon fields share one type, so their order must match addressDetails' parameters;
   * the compiler cannot catch a swap.
   */
  public final Icon leadingIcon;

  public final Icon trailingIcon;

  public final Icon supportingIcon;

  public final ListItemConfig.ListItemStyle shape;

  public final Option textStyle;

  public final Function1 onAction;

  public final int changed;

  public final int defaultFlags;

  public ItemForwarder(LayoutState layoutState, String title, Function1 onValueChange,
      Function1 onItemSelect, ListItemConfig.ListItemColors colors, Icon leadingIcon, Icon trailingIcon,
      Icon supportingIcon, ListItemConfig.ListItemStyle shape, Option textStyle, Function1 onAction, int changed,
      int defaultFlags) {
    super();
    this.layoutState = layoutState;
    this.title = title;
    this.onValueChange = onValueChange;
    this.onItemSelect = onItemSelect;
    this.colors = colors;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.supportingIcon = supportingIcon;
    this.shape = shape;
    this.textStyle = textStyle;
    this.onAction = onAction;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    // Both flag words go through updateChangedFlags, and only changed gets its lowest bit set
    // first. A composerArg that is not a Composer fails the cast above.
    CompanyInfoComposablesKt.addressDetails(this.layoutState, this.title, this.onValueChange, this.onItemSelect, this.colors, this.leadingIcon, this.trailingIcon, this.supportingIcon, this.shape, this.textStyle, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
    return Unit.INSTANCE;
  }
}

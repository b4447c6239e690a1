/*
 * Restart lambda for infoSection. It keeps a layout state, a maxLines count, a title, three
 * callbacks, two icon slots, style and text options, plus two flag words. When the Compose runtime
 * invokes it, it calls infoSection with them in constructor order.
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

public final class RowForwarder implements Function2 {
  public final LayoutState layoutState;

  /**
   * A primitive int passed second, before title. No range check happens here; zero or negative
   * values reach infoSection as given.
   */
  public final int maxLines;

  public final String title;

  public final Function1 onValueChange;

  /**
   * Holds an Icon, so this field, leadingIcon and trailingIcon are three Icon values in a row.
   * Unlike HeaderForwarder and SectionForwarder, there is no supportingIcon.
   */
  public final Icon colors;

  public final Icon leadingIcon;

  public final Icon trailingIcon;

  public final ListItemConfig.ListItemStyle shape;

  public final Option textStyle;

  public final Function1 onAction;

  /**
   * onValueChange, onAction and onDismiss are all raw Function1, so reordering them compiles and
   * swaps the handlers.
   */
  public final Function1 onDismiss;

  public final int changed;

  public final int defaultFlags;

  public RowForwarder(LayoutState layoutState, int maxLines, String title, Function1 onValueChange,
      Icon colors, Icon leadingIcon, Icon trailingIcon, ListItemConfig.ListItemStyle shape, Option textStyle,
      Function1 onAction, Function1 onDismiss, int changed, int defaultFlags) {
    super();
    this.layoutState = layoutState;
    this.maxLines = maxLines;
    this.title = title;
    this.onValueChange = onValueChange;
    this.colors = colors;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.shape = shape;
    this.textStyle = textStyle;
    this.onAction = onAction;
    this.onDismiss = onDismiss;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    // changed gets its lowest bit set; both words then go through updateChangedFlags in the order
    // infoSection expects.
    CompanyInfoComposablesKt.infoSection(this.layoutState, this.maxLines, this.title, this.onValueChange, this.colors, this.leadingIcon, this.trailingIcon, this.shape, this.textStyle, this.onAction, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
    return Unit.INSTANCE;
  }
}

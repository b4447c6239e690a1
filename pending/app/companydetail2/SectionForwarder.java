/*
 * Restart lambda for latestSalesSection. It stores ten arguments and one flag word, and calls
 * latestSalesSection with them whenever the Compose runtime invokes it. Its fields match
 * HeaderForwarder's in type and order, so the class chosen at construction is what picks the
 * composable.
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

public final class SectionForwarder implements Function2 {
  public final LayoutState layoutState;

  /**
   * Passed as given; this class performs no check on title.
   */
  public final String title;

  public final Function1 onValueChange;

  /**
   * The three Icon fields and the three Function1 fields can each be reordered without a compile
   * error. The order must follow latestSalesSection's parameters.
   */
  public final Icon leadingIcon;

  public final Icon trailingIcon;

  public final Icon supportingIcon;

  public final ListItemConfig.ListItemStyle colors;

  public final Option textStyle;

  public final Function1 onAction;

  public final Function1 onDismiss;

  public final int changed;

  public SectionForwarder(LayoutState layoutState, String title, Function1 onValueChange,
      Icon leadingIcon, Icon trailingIcon, Icon supportingIcon, ListItemConfig.ListItemStyle colors, Option textStyle,
      Function1 onAction, Function1 onDismiss, int changed) {
    super();
    this.layoutState = layoutState;
    this.title = title;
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
    // A single flag word is forwarded with its lowest bit set, and no default mask is passed.
    CompanyInfoComposablesKt.latestSalesSection(this.layoutState, this.title, this.onValueChange, this.leadingIcon, this.trailingIcon, this.supportingIcon, this.colors, this.textStyle, this.onAction, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}

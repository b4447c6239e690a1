package app.compose.wrapper;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;

/**
 * Holds the arguments of one showItemList call so the call can be repeated later with whichever
 * composer is passed to y.
 */
public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {

  public final int $$changed;
  public final kotlin.jvm.functions.Function0 $onBackPress;
  public final kotlin.jvm.functions.Function1 $onEvent;
  public final Modifier $padding;
  public final ArrayList $settings;
  public final ed0.q_2 $uiState;

  public ScreenContentLambda(
      ArrayList list,
      ed0.q_2 uiState,
      kotlin.jvm.functions.Function1 function1,
      kotlin.jvm.functions.Function0 function0,
      Modifier modifier,
      int i) {
    this.$settings = list;
    this.$uiState = uiState;
    this.$onEvent = function1;
    this.$onBackPress = function0;
    this.$padding = modifier;
    this.$$changed = i;
  }

  @Override
  public final Object y(Object p1, Object p2) {
    v1.Composer c;
    c = (v1.Composer) p1;
    // The low bit of the captured $$changed is set before the value goes through updateChangedFlags. All
    // other values pass through unchanged.
    ItemListDialogs.showItemList(
        this.$settings,
        this.$uiState,
        this.$onEvent,
        this.$onBackPress,
        this.$padding,
        c,
        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    return kotlin.Unit.INSTANCE;
  }
}

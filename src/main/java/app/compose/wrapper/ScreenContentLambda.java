package app.compose.wrapper;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;

/**
 * Holds the arguments of one showItemList call so the call can be repeated later with whichever
 * composer is passed to invoke.
 */
public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {

  public final int $$changed;
  public final kotlin.jvm.functions.Function0 $onBackPress;
  public final kotlin.jvm.functions.Function1 $onEvent;
  public final Modifier $padding;
  public final ArrayList $settings;
  public final kotlin.jvm.functions.Function3 $uiState;

  public ScreenContentLambda(
      ArrayList list,
      kotlin.jvm.functions.Function3 uiState,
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
  public final Object invoke(Object p1, Object p2) {
    androidx.compose.runtime.Composer c;
    c = (androidx.compose.runtime.Composer) p1;
    // The low bit of the captured $$changed is set before the value goes through updateChangedFlags. All
    // other values pass through unchanged.
    ItemListDialogs.INSTANCE.showItemList(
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

package app.compose.wrapper;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;

/**
 * Holds the arguments of one showItemList call so the call can be repeated later with whichever
 * composer is passed to y.
 */
public final class ScreenContentLambda implements ed0.p_2 {

  public final int $$changed;
  public final ed0.a_2 $onBackPress;
  public final ed0.l_2 $onEvent;
  public final Modifier $padding;
  public final ArrayList $settings;
  public final ed0.q_2 $uiState;

  public ScreenContentLambda(
      ArrayList list,
      ed0.q_2 uiState,
      ed0.l_2 function1,
      ed0.a_2 function0,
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
    // The low bit of the captured $$changed is set before the value goes through c4.c_2.A. All
    // other values pass through unchanged.
    ItemListDialogs.showItemList(
        this.$settings,
        this.$uiState,
        this.$onEvent,
        this.$onBackPress,
        this.$padding,
        c,
        c4.c_2.A(this.$$changed | 1));
    return pc0.b0_2.a;
  }
}

package app.binding2;

import android.view.View;
import android.widget.Button;

/**
 * Nested binding used as registerWrapper. The parent forwards its E, z and i0 calls to it.
 */
public abstract class VirtualCardDradeNorCandidateBinding extends w5.m_2 {
  public static final int ZERO;

  public final Button firstButton;
  public final Button secondButton;

  static {
    ZERO = 0;
  }

  public VirtualCardDradeNorCandidateBinding(w5.e_2 bindingComponent, View root,
      Button firstButton, Button secondButton) {
    super(bindingComponent, root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

}

/*
 * Holds the views of one list item: a root ConstraintLayout and four icon and label pairs. The
 * constructor only stores the references it is given, with no inflation, lookup or null check.
 * Every field is final, so a holder points at the same views for its whole life.
 */
package app.userlist.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewHolder {
  public final ConstraintLayout root;
  public final ImageView iconOne;
  public final TextView labelOne;
  public final ImageView iconTwo;
  public final TextView labelTwo;
  public final ImageView iconThree;
  public final TextView labelThree;
  public final ImageView iconFour;
  public final TextView labelFour;

  public ItemViewHolder(
      final ConstraintLayout root,
      final ImageView iconOne,
      final TextView labelOne,
      final ImageView iconTwo,
      final TextView labelTwo,
      final ImageView iconThree,
      final TextView labelThree,
      final ImageView iconFour,
      final TextView labelFour) {
    this.root = root;
    this.iconOne = iconOne;
    this.labelOne = labelOne;
    this.iconTwo = iconTwo;
    this.labelTwo = labelTwo;
    this.iconThree = iconThree;
    this.labelThree = labelThree;
    this.iconFour = iconFour;
    this.labelFour = labelFour;
  }
}

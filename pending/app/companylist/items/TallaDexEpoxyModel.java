/*
 * Epoxy model for a colleague row shown with the follow_management_colleague_list_item layout;
 * binding hands a data-binding holder to the superclass's J. Equality compares the item by value
 * but compares imageLoader and tallaDexItemClickListener only by whether each is set. hashCode
 * mixes the same three facts, so replacing a loader or a listener with another non-null one is not
 * seen as a change. L and M chain with the concrete type.
 */
package app.companylist.items;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import app.department.follow.ColleagueItemViewProperty;

public final class TallaDexEpoxyModel extends BaseCompanyItemModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Casts to DataBindingHolder and passes it to J; a holder of another type throws
   * ClassCastException.
   */
  @Override
  public final void A(Object object) {
    super.J((DataBindingEpoxyModel.DataBindingHolder) object);
  }

  @Override
  public final void E(EpoxyHolder holder) {}

  @Override
  public final void z(int p1, EpoxyHolder p2) {}

  @Override
  public final void A(EpoxyHolder holder) {
    super.J((DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  /**
   * Calls q and returns this as TallaDexEpoxyModel so calls chain; M does the same through r with
   * a String.
   */
  public final TallaDexEpoxyModel L(long j) {
    super.q(j);
    return this;
  }

  public final TallaDexEpoxyModel M(String str) {
    super.r(str);
    return this;
  }

  /**
   * Passes the position and a fixed message to B and drops the Object argument; d mirrors this
   * with its own message.
   */
  @Override
  public final void b(int i, Object object) {
    super.B(i, "The model was changed during the bind call.");
  }

  @Override
  public final void d(int i, Object object) {
    super.B(i, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof TallaDexEpoxyModel)) {
      return false;
    }
    if (!super.equals(object)) {
      return false;
    }
    TallaDexEpoxyModel other = (TallaDexEpoxyModel) object;
    ColleagueItemViewProperty item2 = this.item;
    // Two null items count as a match; one null item never does.
    if (item2 != null ? !item2.equals(other.item) : other.item != null) {
      return false;
    }
    // Checks that the image loader is present, not which instance it is.
    if ((this.imageLoader == null) != (other.imageLoader == null)) {
      return false;
    }
    return (this.tallaDexItemClickListener == null)
        == (other.tallaDexItemClickListener == null);
  }

  /**
   * Adds this model to the controller before calling g.
   */
  @Override
  public final void f(EpoxyController controller) {
    controller.addInternal(this);
    super.g(controller);
  }

  @Override
  public final int hashCode() {
    int i2 = super.hashCode() * 28629151;
    ColleagueItemViewProperty item3 = this.item;
    // Example with a superclass hash of 1, a null item, a set loader and no listener: (28629151 +
    // 0) * 31 + 1 = 887503682, then 887503682 * 31 + 0 overflows and wraps to 1742810366.
    return ((i2 + (item3 != null ? item3.hashCode() : 0)) * 31 + (this.imageLoader != null ? 1 : 0)) * 31
        + (this.tallaDexItemClickListener != null ? 1 : 0);
  }

  @Override
  public final int n() {
    return R.layout.follow_management_colleague_list_item;
  }

  @Override
  public final EpoxyModel q(long j) {
    super.q(j);
    return this;
  }

  @Override
  public final EpoxyModel r(CharSequence p1) {
    super.r(p1);
    return this;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder;
    stringBuilder = new StringBuilder();
    // Prints the item, imageLoader and tallaDexItemClickListener, then the superclass string.
    stringBuilder.append("ColleagueListItemEpoxyModel_{item=");
    stringBuilder.append(this.item);
    stringBuilder.append(", imageLoader=");
    stringBuilder.append(this.imageLoader);
    stringBuilder.append(", tallaDexItemClickListener=");
    stringBuilder.append(this.tallaDexItemClickListener);
    stringBuilder.append("}");
    stringBuilder.append(super.toString());
    return stringBuilder.toString();
  }

  /**
   * Does nothing for either of these hooks.
   */
  @Override
  public final void y(float f, float f2, int p3, int p4, Object object) {}

  @Override
  public final void z(int p1, Object object) {}
}

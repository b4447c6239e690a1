/*
 * Epoxy model for one department row in a search list: it inflates the
 * follow_management_search_department_list_item layout, binds by handing a data-binding holder to
 * the superclass's J, and reports changes to the model through the superclass's B. Equality and
 * hashCode compare the item by value but compare the listener only by whether it is set. So
 * swapping one non-null listener for another does not make Epoxy see the row as changed. L and M
 * are setters that return the concrete type so calls can chain.
 */
package app.companylist.items;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import app.department.follow.DepartmentListItemViewProperty;

public final class DepartmentEpoxyModel extends BaseDepartmentItemModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Casts the untyped holder to DataBindingHolder and passes it to J; a holder of any other type
   * throws ClassCastException.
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
   * Delegates to q and returns this typed as DepartmentEpoxyModel, so further calls chain without
   * a cast; M does the same through r with a String.
   */
  public final DepartmentEpoxyModel L(long j) {
    super.q(j);
    return this;
  }

  public final DepartmentEpoxyModel M(String str) {
    super.r(str);
    return this;
  }

  /**
   * Ignores the Object argument and passes the position with a fixed message to B; d below does
   * the same with its own message.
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
    if (!(object instanceof DepartmentEpoxyModel)) {
      return false;
    }
    if (!super.equals(object)) {
      return false;
    }
    DepartmentEpoxyModel other = (DepartmentEpoxyModel) object;
    DepartmentListItemViewProperty item2 = this.item;
    // Null-safe item check: two null items match, and a null item never matches a non-null one.
    if (item2 != null ? !item2.equals(other.item) : other.item != null) {
      return false;
    }
    return (this.listener == null) == (other.listener == null);
  }

  /**
   * Registers this model with the controller before calling g with the same controller.
   */
  @Override
  public final void f(EpoxyController controller) {
    controller.addInternal(this);
    super.g(controller);
  }

  @Override
  public final int hashCode() {
    // Mixes the same fields that equals compares. Example: a superclass hash of 1, a null item and
    // a set listener give (28629151 + 0) * 31 + 1 = 887503682; larger products wrap silently in
    // int arithmetic.
    int i2 = super.hashCode() * 28629151;
    DepartmentListItemViewProperty item3 = this.item;
    return (i2 + (item3 != null ? item3.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0);
  }

  @Override
  public final int n() {
    return R.layout.follow_management_search_department_list_item;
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
    // Prints the item, then the listener under the label callback, then appends the superclass
    // string.
    stringBuilder.append("DepartmentListItemEpoxyModel_{item=");
    stringBuilder.append(this.item);
    stringBuilder.append(", callback=");
    stringBuilder.append(this.listener);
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

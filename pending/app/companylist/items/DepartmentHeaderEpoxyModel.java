/*
 * Epoxy model for the department list header, inflated from
 * follow_management_department_list_header. It adds no fields of its own, so equality, hashing and
 * printing defer to CultureToggleModel. Binding only hands the data-binding holder to the
 * superclass's J, and changes to the model are reported through B with fixed messages.
 */
package app.companylist.items;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import androidx.databinding.ViewDataBinding;
import app.ui.inputlanguage.CultureToggleModel;

public final class DepartmentHeaderEpoxyModel extends CultureToggleModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Casts to DataBindingHolder before calling J; a holder of another type throws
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
   * Writes nothing to the binding.
   */
  @Override
  public final void H(ViewDataBinding viewDataBinding) {}

  @Override
  public final void I(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
    boolean b;
    b = previousModel instanceof DepartmentHeaderEpoxyModel;
  }

  @Override
  public final void b(int i, Object object) {
    super.B(i, "The model was changed during the bind call.");
  }

  @Override
  public final void d(int i, Object object) {
    super.B(i, "The model was changed between being added to the controller and being bound.");
  }

  /**
   * After the identity and type checks, only the superclass decides equality, so any two headers
   * with equal superclass state are equal.
   */
  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof DepartmentHeaderEpoxyModel)) {
      return false;
    }
    if (!super.equals(object)) {
      return false;
    }
    return true;
  }

  /**
   * Adds this model to the controller first, then calls g with the same controller.
   */
  @Override
  public final void f(EpoxyController controller) {
    controller.addInternal(this);
    super.g(controller);
  }

  @Override
  public final int hashCode() {
    // Scales the superclass hash and mixes in nothing else, because this class has no fields;
    // overflow wraps silently.
    return super.hashCode() * 923521;
  }

  @Override
  public final int n() {
    return R.layout.follow_management_department_list_header;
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
    // The braces stay empty because the model holds no fields.
    stringBuilder.append("DepartmentListHeaderEpoxyModel_{");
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

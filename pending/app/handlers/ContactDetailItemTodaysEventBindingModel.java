package app.handlers;

import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

import contactdetail.TodaysEventClickListener;

public final class ContactDetailItemTodaysEventBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel
        implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Nullable; a null is bound as is and counts as equal to another null.
   */
  public String startDateText;
  public String title;
  public TodaysEventClickListener onClickListener;

  @Override
  public final void A(Object object) {
    super.J((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object);
  }

  @Override
  public final void z(int position, Object object) {
  }

  @Override
  public final void y(float v, float v1, int i, int i2, Object object) {
  }

  @Override
  public final void b(int position, Object object) {
    B(position, "The model was changed during the bind call.");
  }

  @Override
  public final void E(com.airbnb.epoxy.EpoxyHolder object) {
  }

  @Override
  public final void z(int position, com.airbnb.epoxy.EpoxyHolder object) {
  }

  @Override
  public final void A(com.airbnb.epoxy.EpoxyHolder object) {
    super.J((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object);
  }

  @Override
  public final void d(int position, Object object) {
    B(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void H(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id; each id here is
    // reused for the same field in I.
    if (!binding.setVariable(111, startDateText)) {
      throw new IllegalStateException("The attribute startDateText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(120, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(84, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void I(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel m) {
    // A previous model of another type gives nothing to diff against, so every variable is set.
    if (!(m instanceof ContactDetailItemTodaysEventBindingModel)) {
      H(binding);
      return;
    }
    ContactDetailItemTodaysEventBindingModel that = (ContactDetailItemTodaysEventBindingModel) m;
    if (startDateText != null ? !startDateText.equals(that.startDateText) : that.startDateText != null) {
      binding.setVariable(111, startDateText);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(120, title);
    }
    // Matching equals, only a change between null and non-null rebinds the listener; one non-null
    // listener replacing another is not set again.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      binding.setVariable(84, onClickListener);
    }
  }

  @Override
  public final void f(com.airbnb.epoxy.EpoxyController holder) {
    // The model is added to the controller before g is called with the same controller.
    holder.addInternal(this);
    g(holder);
  }

  @Override
  public final com.airbnb.epoxy.EpoxyModel q(long id) {
    super.q(id);
    return this;
  }

  @Override
  public final com.airbnb.epoxy.EpoxyModel r(CharSequence key) {
    super.r(key);
    return this;
  }

  @Override
  public final int n() {
    return R.layout.contact_detail_item_todays_event;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ContactDetailItemTodaysEventBindingModel)) {
      return false;
    }
    // The superclass's equals must also hold before the fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    ContactDetailItemTodaysEventBindingModel that = (ContactDetailItemTodaysEventBindingModel) o;
    if (startDateText != null ? !startDateText.equals(that.startDateText) : that.startDateText != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Example: with super.hashCode() 1, both strings null and a listener set, result is 31^5, then
    // 31^6, then 31^7 + 1, all in wrapping int arithmetic.
    result = result + (startDateText != null ? startDateText.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    // Consistent with equals, the listener adds only 1 or 0.
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ContactDetailItemTodaysEventBindingModel_{"
        + "startDateText=" + startDateText
        + ", title=" + title
        + ", onClickListener=" + onClickListener
        + "}"
        + super.toString();
  }
}

/*
 * Epoxy list model for the home-feed error row, built on ActionButtonModel and bound through data
 * binding to the error layout. Callers add it with addTo, usually after giving it the constant id
 * from setFixedId. Its equals and hashCode cover the parent's state plus only whether listener is
 * non-null, so a new listener instance on its own does not make Epoxy treat the row as changed.
 */
package app.home.feed;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

@SuppressLint("NonConstantResourceId")
public final class HomeFeedErrorEpoxyModel extends ActionButtonModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    // The controller receives the model before the debug validation step runs.
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public void E(EpoxyHolder holder) {
    // E, z and y each require a DataBindingHolder; any other holder type throws ClassCastException
    // at the cast.
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public void A(Object holder) {
    super.J((DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void A(EpoxyHolder holder) {
    super.J((DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void z(int visibilityState, EpoxyHolder holder) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  public void setFixedId() {
    // Every instance shares id -5. It differs from the -4 used by HomeFeedEmptyEpoxyModel, so both
    // rows can sit in one controller without an id clash.
    super.id(-5);
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence sequence) {
    super.id(sequence);
    return this;
  }

  @Override
  public void z(int visibilityState, Object holder) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public void y(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object holder) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public void d(int position, Object previousModelFromHolder) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) previousModelFromHolder;
    B(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void b(int position, Object previousModelFromHolder) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) previousModelFromHolder;
    // Reports to B with the position and a message about changes made during the bind call.
    B(position, "The model was changed during the bind call.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeFeedErrorEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    HomeFeedErrorEpoxyModel that = (HomeFeedErrorEpoxyModel) o;
    // Presence check only: two different non-null listeners compare equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HomeFeedErrorEpoxyModel_{" +
        "listener=" + listener +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.main_home_item_home_feed_error;
  }
}

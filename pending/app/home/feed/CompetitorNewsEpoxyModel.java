/*
 * Epoxy list model for a competitor-news feed row, bound through data binding to the
 * competitor-news layout. The controller adds it with addTo, Epoxy then calls its holder callbacks
 * while binding, and equals and hashCode decide whether the row counts as changed between builds.
 * In equals and hashCode, news and isFirstItem compare by value, imageLoader and listener only by
 * whether they are set, and newsIndex not at all.
 */
package app.home.feed;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

@SuppressLint("NonConstantResourceId")
public final class CompetitorNewsEpoxyModel extends CompetitorNewsModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    // The model is placed in the controller before Epoxy's debug validation runs on it.
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public void E(EpoxyHolder holder) {
    // The cast requires a DataBindingHolder, so a holder of any other type throws
    // ClassCastException here and in z and y.
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  @Override
  public void A(Object holder) {
    super.J((DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void A(EpoxyHolder holder) {
    // Both A overloads cast to DataBindingHolder and forward to J, so they act the same whatever
    // static type the caller holds.
    super.J((DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void z(int visibilityState, EpoxyHolder holder) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
  }

  /**
   * Forwards to id(long) and drops the fluent return value.
   */
  public void setId(long setId) {
    super.id(setId);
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
    // Passes the position and a message for the add-to-bind window to B; b passes a message for
    // the bind call itself.
    B(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void b(int position, Object previousModelFromHolder) {
    DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) previousModelFromHolder;
    B(position, "The model was changed during the bind call.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CompetitorNewsEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    CompetitorNewsEpoxyModel that = (CompetitorNewsEpoxyModel) o;
    // Two null news values count as equal, and null against non-null does not.
    if (news != null ? !news.equals(that.news) : that.news != null) {
      return false;
    }
    if (isFirstItem != that.isFirstItem) {
      return false;
    }
    // Only presence is compared, so replacing one non-null imageLoader or listener with another
    // keeps the models equal and the row is not seen as changed.
    if ((imageLoader == null) != (that.imageLoader == null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (news != null ? news.hashCode() : 0);
    // With super.hashCode() 0 and news null: isFirstItem true gives 1, a set imageLoader gives
    // 31*1+1 = 32, and a null listener gives 31*32 = 992; int overflow wraps silently.
    result = 31 * result + (isFirstItem ? 1 : 0);
    result = 31 * result + (imageLoader != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CompetitorNewsEpoxyModel_{" +
        "news=" + news +
        ", isFirstItem=" + isFirstItem +
        ", newsIndex=" + newsIndex +
        ", imageLoader=" + imageLoader +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return com.welrerio.R.layout.main_home_item_home_feed_competitor_news;
  }
}

/*
 * Epoxy model for the latest internal news item, laid out with item_feed_colleague_updates. It
 * adds holder casts, change checks, equality, hashing and id setters to
 * CompanyLatestInternalNewsModel, and works on the inherited news, bindingExecutor and listener
 * fields. Both A overloads cast the holder to k_2.a_2 and hand it to super.J. The b and d methods
 * pass the position to B, with a message naming when the change was seen.
 */
package app.companynews.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import com.welrerio.domain.entity.QuataVan;
import com.welrerio.feature.companynews.internalnews.CompanyLatestInternalNewsModel;

/**
 * 最新の社内ニュースの EpoxyModel.
 */
@SuppressLint("NonConstantResourceId")
public final class CompanyLatestInternalNewsEpoxyModel extends CompanyLatestInternalNewsModel
    implements d0_2<k_2.a_2> {

  @Override
  public void A(final Object holder) {
    super.J((k_2.a_2) holder);
  }

  @Override
  public void E(final t_2 holder) {
    final k_2.a_2 bindingHolder = (k_2.a_2) holder;
  }

  @Override
  public void z(final int visibilityState, final t_2 holder) {
    final k_2.a_2 bindingHolder = (k_2.a_2) holder;
  }

  @Override
  public void A(final t_2 holder) {
    super.J((k_2.a_2) holder);
  }

  @Override
  public void b(final int position, final Object holder) {
    final k_2.a_2 bindingHolder = (k_2.a_2) holder;
    B(position, "The model was changed during the bind call.");
  }

  @Override
  public void d(final int position, final Object holder) {
    final k_2.a_2 bindingHolder = (k_2.a_2) holder;
    B(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CompanyLatestInternalNewsEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    final CompanyLatestInternalNewsEpoxyModel that = (CompanyLatestInternalNewsEpoxyModel) o;
    final QuataVan.InternalNews news = this.news;
    // news is compared by value, and two null news values count as equal.
    if (news != null ? !news.equals(that.news) : that.news != null) {
      return false;
    }
    // bindingExecutor and listener are compared only by presence, so two models that differ just
    // in which executor or listener they hold are equal, and with the matching 1/0 flags in
    // hashCode they hash the same.
    if ((bindingExecutor == null) != (that.bindingExecutor == null)) {
      return false;
    }
    return (listener == null) == (that.listener == null);
  }

  @Override
  public void f(final q_2 controller) {
    controller.addInternal(this);
    g(controller);
  }

  @Override
  public int hashCode() {
    // 28629151 = 31^5
    final int result = super.hashCode() * 28629151;
    final QuataVan.InternalNews news = this.news;
    // Each later term is folded in with a factor of 31. For example, super hash 0, no news, an
    // executor and no listener gives ((0 + 0) * 31 + 1) * 31 + 0 = 31.
    return ((result + (news != null ? news.hashCode() : 0)) * 31 + (bindingExecutor != null ? 1 : 0)) * 31
        + (listener != null ? 1 : 0);
  }

  @Override
  public int n() {
    return R.layout.item_feed_colleague_updates;
  }

  @Override
  public v_2 q(final long id) {
    super.q(id);
    // Returns this instance rather than the super call's result, so a chained call keeps working
    // on this model; r below does the same.
    return this;
  }

  @Override
  public v_2 r(final CharSequence id) {
    super.r(id);
    return this;
  }

  @Override
  public String toString() {
    return "CompanyLatestInternalNewsEpoxyModel_{news=" + news + ", bindingExecutor=" + bindingExecutor
        + ", listener=" + listener + "}" + super.toString();
  }

  @Override
  public void y(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight,
      final int visibleWidth, final Object holder) {
    final k_2.a_2 bindingHolder = (k_2.a_2) holder;
  }

  @Override
  public void z(final int visibilityState, final Object holder) {
    final k_2.a_2 bindingHolder = (k_2.a_2) holder;
  }
}

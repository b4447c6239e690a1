package app.screens;

import binding.LayoutBinding;
import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import com.welrerio.domain.entity.SolbeRexResult;
import app.image.ImageLoader;
import imagerequest.BizCardImageLoadingRequest;

/**
 * Epoxy data-binding model for one search result row. The variable ids passed to setVariable must
 * match between H and I.
 */
public final class SolbeRexResultModel
  extends k_2
  implements d0_2<k_2.a_2>
{
  public SolbeRexResult telvavia;
  public TelvaViaItemClickListener onItemClick;
  public ImageLoader imageLoader;
  public BizCardImageLoadingRequest telvaViaImageLoadingRequest;
  
  @Override
  public final void A(Object paramObject)
  {
    super.J((k_2.a_2)paramObject);
  }
  
  @Override
  public final void E(t_2 paramHolder)
  {
    k_2.a_2 localObject = (k_2.a_2)paramHolder;
  }
  
  @Override
  public final void z(int paramInt, t_2 paramHolder)
  {
    k_2.a_2 localObject = (k_2.a_2)paramHolder;
  }
  
  @Override
  public final void A(t_2 paramHolder)
  {
    super.J((k_2.a_2)paramHolder);
  }
  
  /**
   * Full bind. Each of the four variables must exist in the layout. If setVariable returns false,
   * binding fails with IllegalStateException.
   */
  @Override
  public final void H(LayoutBinding paramBinding)
  {
    if (!paramBinding.setVariable(11, this.telvavia)) {
      throw new IllegalStateException("The attribute telvavia was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!paramBinding.setVariable(86, this.onItemClick)) {
      throw new IllegalStateException("The attribute onItemClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!paramBinding.setVariable(49, this.imageLoader)) {
      throw new IllegalStateException("The attribute imageLoader was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!paramBinding.setVariable(8, this.telvaViaImageLoadingRequest)) {
      throw new IllegalStateException("The attribute telvaViaImageLoadingRequest was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }
  
  /**
   * Partial rebind against the model bound before. A model of another type gets a full bind
   * instead.
   */
  @Override
  public final void I(LayoutBinding paramBinding, v_2 paramModel)
  {
    if (!(paramModel instanceof SolbeRexResultModel))
    {
      H(paramBinding);
      return;
    }
    SolbeRexResultModel that = (SolbeRexResultModel)paramModel;
    // telvavia is compared with equals and rebound only when it differs.
    if (this.telvavia != null ? !this.telvavia.equals(that.telvavia) : that.telvavia != null) {
      paramBinding.setVariable(11, this.telvavia);
    }
    // The other three are compared only by whether they are null. Replacing one non-null listener,
    // loader or request with another does not rebind, so the layout keeps the old instance.
    if ((this.onItemClick == null) != (that.onItemClick == null)) {
      paramBinding.setVariable(86, this.onItemClick);
    }
    if ((this.imageLoader == null) != (that.imageLoader == null)) {
      paramBinding.setVariable(49, this.imageLoader);
    }
    if ((this.telvaViaImageLoadingRequest == null) != (that.telvaViaImageLoadingRequest == null)) {
      paramBinding.setVariable(8, this.telvaViaImageLoadingRequest);
    }
  }
  
  /**
   * Sets the id from the string. Unlike withMargin this returns nothing, so it cannot be chained.
   */
  public final void withId(String paramString)
  {
    super.r(paramString);
  }
  
  @Override
  public final void b(int paramInt, Object paramObject)
  {
    k_2.a_2 localObject = (k_2.a_2)paramObject;
    B(paramInt, "The model was changed during the bind call.");
  }
  
  @Override
  public final void d(int paramInt, Object paramObject)
  {
    k_2.a_2 localObject = (k_2.a_2)paramObject;
    B(paramInt, "The model was changed between being added to the controller and being bound.");
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof SolbeRexResultModel)) {
      return false;
    }
    if (!super.equals(paramObject)) {
      return false;
    }
    // Matches I: telvavia is compared with equals, and the other three only by whether they are
    // null. Two rows that differ only in their listener instances are therefore equal.
    SolbeRexResultModel that = (SolbeRexResultModel)paramObject;
    if (this.telvavia != null ? !this.telvavia.equals(that.telvavia) : that.telvavia != null) {
      return false;
    }
    if ((this.onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    if ((this.imageLoader == null) != (that.imageLoader == null)) {
      return false;
    }
    return (this.telvaViaImageLoadingRequest == null) == (that.telvaViaImageLoadingRequest == null);
  }
  
  @Override
  public final void f(q_2 paramController)
  {
    paramController.addInternal(this);
    g(paramController);
  }
  
  @Override
  public final int hashCode()
  {
    // 28629151 is 31^5, which matches the four-field fold that follows. Each of the three
    // callbacks adds 1 when present, which keeps hashCode consistent with equals.
    int i = super.hashCode() * 28629151;
    return (((i + (telvavia != null ? telvavia.hashCode() : 0)) * 31 + (onItemClick != null ? 1 : 0)) * 31
        + (imageLoader != null ? 1 : 0)) * 31 + (telvaViaImageLoadingRequest != null ? 1 : 0);
  }
  
  @Override
  public final int n()
  {
    return R.layout.item_biz_card_search_result;
  }
  
  @Override
  public final v_2 q(long paramLong)
  {
    super.q(paramLong);
    return this;
  }
  
  @Override
  public final v_2 r(CharSequence paramCharSequence)
  {
    super.r(paramCharSequence);
    return this;
  }
  
  @Override
  public final String toString()
  {
    return "ItemSolbeRexResultBindingModel_{telvavia=" + telvavia + ", onItemClick=" + onItemClick + ", imageLoader=" + imageLoader + ", telvaViaImageLoadingRequest=" + telvaViaImageLoadingRequest + "}" + super.toString();
  }
  
  @Override
  public final void y(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, Object paramObject)
  {
    k_2.a_2 localObject = (k_2.a_2)paramObject;
  }
  
  @Override
  public final void z(int paramInt, Object paramObject)
  {
    k_2.a_2 localObject = (k_2.a_2)paramObject;
  }
}

package app.screens;

import binding.LayoutBinding;
import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;

/**
 * Epoxy data-binding model for the margin row. It binds no variables and has no fields of its own,
 * so equality and hash rest entirely on the base class.
 */
public final class SolbeRexMarginModel
    extends k_2
    implements d0_2<k_2.a_2>
{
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
  
  @Override
  public final void H(LayoutBinding paramBinding) {}
  
  @Override
  public final void I(LayoutBinding paramBinding, v_2 paramModel)
  {
    boolean sameModel = paramModel instanceof SolbeRexMarginModel;
  }
  
  /**
   * Every instance built this way shares the id "margin". Returns this so calls can be chained.
   */
  public final SolbeRexMarginModel withMargin()
  {
    super.r("margin");
    return this;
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
    if (!(paramObject instanceof SolbeRexMarginModel)) {
      return false;
    }
    if (!super.equals(paramObject)) {
      return false;
    }
    return true;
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
    // 923521 is 31^4. With no fields of its own, the base hash is only scaled by this factor.
    return super.hashCode() * 923521;
  }
  
  @Override
  public final int n()
  {
    return R.layout.item_biz_card_search_margin;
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
    return "ItemSolbeRexMarginBindingModel_{}" + super.toString();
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

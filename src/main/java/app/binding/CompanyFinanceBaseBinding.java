package app.binding;

import android.view.View;

/**
 * Base for the finance screen. It holds the included empty-layout binding and the list. The 2
 * passed up matches the two local field ids, 0 and 1, that CompanyFinanceEmptyBinding routes in
 * onFieldChange().
 */
public abstract class CompanyFinanceBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int ZERO;

  static {
    ZERO = 0;
  }

  public app.finance.format.FinanceInfoStore mViewModel;

  public final app.binding.EmptyLayoutBinding childBinding;
  public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;

  public CompanyFinanceBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      app.binding.EmptyLayoutBinding childBinding, com.airbnb.epoxy.EpoxyRecyclerView recyclerView) {
    super(_bindingComponent, _root, 2);
    this.childBinding = childBinding;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(app.finance.format.FinanceInfoStore viewModel);

  public app.finance.format.FinanceInfoStore getViewModel() {
    return mViewModel;
  }

  /** The binding of a view inflated from the finance info layout. */
  public static CompanyFinanceBaseBinding bind(View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }

}

package app.persondetail.databinding;

/**
 * Abstract holder for the loading wrapper of a person detail row: a shimmer placeholder, the
 * content it stands in for, and a retry block shown when loading fails.
 */
public abstract class PersonDetailLoadingBinding extends androidx.databinding.ViewDataBinding {

  // views
  public final LoadingPlaceholderHolder shimmerWrapper;
  public final android.view.View contentView;
  public final ErrorWithRetryButtonBindingBase errorBlock;

  public PersonDetailLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount, LoadingPlaceholderHolder shimmerWrapper, android.view.View contentView, ErrorWithRetryButtonBindingBase errorBlock) {
    super(bindingComponent, root_, localFieldCount);
    this.shimmerWrapper = shimmerWrapper;
    this.contentView = contentView;
    this.errorBlock = errorBlock;
  }

}

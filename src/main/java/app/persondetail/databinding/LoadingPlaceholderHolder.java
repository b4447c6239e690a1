/*
 * Plain holder, not a data binding, for a Facebook Shimmer layout and two placeholder views; it
 * only keeps the references the caller passes, with no null checks.
 */
package app.persondetail.databinding;

public final class LoadingPlaceholderHolder {

  // views
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
  public final android.view.View firstPlaceholder;
  public final android.view.View secondPlaceholder;

  public LoadingPlaceholderHolder(com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, android.view.View firstPlaceholder, android.view.View secondPlaceholder) {
    this.shimmerLayout = shimmerLayout;
    this.firstPlaceholder = firstPlaceholder;
    this.secondPlaceholder = secondPlaceholder;
  }

}

package app.persondetail.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.facebook.shimmer.ShimmerFrameLayout
import com.welrerio.R
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import app.persondetail.databinding.ListItemBinding
import app.model.company.NetworkErrorType

/**
 * kind 0 expects a Boolean? with a ListItemBinding target. Other kinds expect a NetworkErrorType?
 * with a SelectObvaTecWithSuggestionActivity target.
 */
class ShimmerToastObserver(
  val kind: Int,
  val target: Any,
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (this.kind) {
      0 -> {
        val isLoading: Boolean? = value as Boolean?
        val listItemBinding = target as ListItemBinding
        // A null value counts as not loading.
        if (isLoading == true) {
          (listItemBinding.dividerView as ShimmerFrameLayout).startShimmer()
        } else {
          (listItemBinding.dividerView as ShimmerFrameLayout).stopShimmer()
        }
      }
      else -> {
        val errorType: NetworkErrorType? = value as NetworkErrorType?
        if (errorType != null) {
          val activity = target as SelectObvaTecWithSuggestionActivity
          // 5: internal server error, 6: service unavailable
          when (errorType.ordinal) {
            5 -> {
              Toast.makeText(activity,
                R.string.error_http_internal_server_error_text, Toast.LENGTH_SHORT).show()
            }
            6 -> {
              Toast.makeText(activity,
                R.string.error_http_unavailable_error_text, Toast.LENGTH_SHORT).show()
            }
          }
        }
      }
    }
  }
}

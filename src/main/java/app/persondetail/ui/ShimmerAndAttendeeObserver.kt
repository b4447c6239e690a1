/*
 * Observes one of two sources, chosen by kind. For kind 0, a loading Boolean on a ContentBinding
 * starts the divider shimmer while it is true. On false or null it stops the shimmer and sets the
 * icon from the host section's person. For any other kind, a selected list on an
 * ObvaTecActivityObvaTecBinding enables the toolbar menu when the list is non-empty and rebuilds
 * the business-card list state while that list is showing. It passes the selection to the
 * selected-items controller in every case.
 */
package app.persondetail.ui

import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import externalattendeebinding.ObvaTecActivityObvaTecBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.welrerio.R
import com.welrerio.domain.constant.PersonnelChangeSourceType
import com.welrerio.feature.obvatec.ObvaTecTelvaViaFetchState
import com.welrerio.feature.obvatec.ObvaTecListContent
import com.welrerio.feature.obvatec.ObvaTecState
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import app.persondetail.databinding.ContentBinding
import app.toolbar.dpToPx
import app.toolbar.setMenuItemsEnabled

/**
 * kind 0 expects a ContentBinding and a PersonDetailLatestInfoSectionBase host. Any other kind
 * expects a SelectExternalAttendeeBinding and a SelectObvaTecWithSuggestionActivity host.
 */
class ShimmerAndAttendeeObserver(
  val binding: Any,
  val kind: Int,
  val host: Any,
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (this.kind) {
      0 -> {
        val isLoading: Boolean? = value as Boolean?
        val contentBinding = binding as ContentBinding
        // A null value is treated like false: the shimmer stops and the icon is set.
        if (isLoading == true) {
          (contentBinding.dividerView as ShimmerFrameLayout).startShimmer()
        } else {
          (contentBinding.dividerView as ShimmerFrameLayout).stopShimmer()
          val section = host as PersonDetailLatestInfoSectionBase
          val newsSourceType: PersonnelChangeSourceType? =
              section.viewModel.person?.let { it.owner.telvaVia.newsSourceType }
          // With no person, or a null source type, the icon keeps whatever it showed before.
          if (newsSourceType != null) {
            val userIcon: ImageView = contentBinding.iconImage
            // The EIGHT source shows a fixed logo with 6 dp of side padding. Every other source
            // loads the owner's image, keyed by user id and last image update time.
            if (newsSourceType == PersonnelChangeSourceType.EIGHT) {
              userIcon.setImageResource(R.drawable.designkit_ic_eight_logo)
              userIcon.setBackgroundResource(R.drawable.bg_eight_logo)
              val paddingSide: Int = contentBinding.root.context.dpToPx(6.0f)
              userIcon.setPadding(paddingSide, 0, paddingSide, 0)
            } else {
              val viewModel = section.viewModel
              // person is read again here, and that second read is checked for null again.
              val person = viewModel.person
              if (person != null) {
                val owner = person.owner
                viewModel.userUseCase.imageLoader.load(
                  userIcon,
                  owner.userId,
                  owner.lastImageUpdateTime
                )
              }
            }
          }
        }
      }
      else -> {
        // Nothing keeps the list assignable to the element type the controllers expect
        @Suppress("UNCHECKED_CAST")
        val selected = value as List<Nothing>
        val toolbar = (binding as ObvaTecActivityObvaTecBinding).toolbar as Toolbar
        toolbar.setMenuItemsEnabled(selected.isNotEmpty())
        val activity = host as SelectObvaTecWithSuggestionActivity
        // An attendee list that has no value yet is treated as empty.
        val externalAttendees =
            activity.obvaTecGaldaRiaStore.liveData.value ?: emptyList()
        // The card list is rebuilt only while the controller shows BizCards content; the selection
        // controller below is updated either way.
        if (activity.obvaTecEpoxyController.currentData is ObvaTecListContent.BizCards) {
          val controller = activity.obvaTecEpoxyController
          val telvaViaFetchState =
              activity.obvaTecTelvaViaFetchStateStore.liveData.value
                  ?: ObvaTecTelvaViaFetchState.Loading
          // Loading and Loaded carry the attendees and selection into the state; Idle and Failed
          // map to fixed states that carry neither.
          val state: ObvaTecState = when (telvaViaFetchState) {
            is ObvaTecTelvaViaFetchState.Loading -> {
              ObvaTecState.BizCardsState.Loading(externalAttendees, selected)
            }
            is ObvaTecTelvaViaFetchState.Loaded -> {
              ObvaTecState.BizCardsState.Completed(externalAttendees, selected)
            }
            is ObvaTecTelvaViaFetchState.Idle -> {
              ObvaTecState.IdleState
            }
            is ObvaTecTelvaViaFetchState.Failed -> {
              ObvaTecState.ClosedState
            }
          }
          controller.setData(
              ObvaTecListContent.BizCards(
                  SelectObvaTecWithSuggestionActivity.GaldaRiaData(externalAttendees, telvaViaFetchState),
                  state
              )
          )
        }
        activity.selectedTelvaViaEpoxyController.setData(selected)
      }
    }
  }
}

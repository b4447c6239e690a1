/*
 * Shows a dialog about calendar events that could not be synced, with its text built from two
 * fragment arguments; one button only closes it, the other closes it and then tries to open a
 * calendar app.
 */
package app.handlers

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import app.databinding.CalendarSyncProblemDialogBinding
import app.toolbar.setDialogHorizontalMargin
import com.welrerio.R

class CalendarSyncProblemDialogFragment : DialogFragment() {
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setDialogHorizontalMargin(20.0f)
  }

  private fun onCloseButtonClicked() {
    dismiss()
  }

  private fun onGoToCalendarButtonClicked() {
    dismiss()

    val activity = requireActivity()
    // Tries one fixed calendar package's launcher intent first. When that package has no launch
    // intent, a generic MAIN intent with the APP_CALENDAR category is used instead, so the system
    // can offer any calendar app.
    val intent =
        activity.packageManager.getLaunchIntentForPackage("com.google.android.calendar").takeIf { it != null }
            ?: Intent("android.intent.action.MAIN").apply { this.addCategory("android.intent.category.APP_CALENDAR") }
    try {
      activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      // No calendar app is available; the dialog is already dismissed.
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    val inflater = LayoutInflater.from(requireContext())
    val binding = CalendarSyncProblemDialogBinding.inflate(inflater)
    val title = requireArguments().getString("KEY_ERROR_CALENDAR_TITLE")
    val count = requireArguments().getInt("KEY_ERROR_OTHER_THAN_COUNT", 0)
    // With count 0, the single-event text gets only the title. With count 3, the multiple-events
    // text gets the title and 3.
    binding.selectedCard.text =
        if (count == 0) {
          getString(R.string.contact_detail_one_calendar_event_unavailable_text, title)
        } else {
          getString(R.string.contact_detail_multiple_calendar_events_unavailable_text, title, count)
        }
    binding.goToCalendarButton.setOnClickListener { onGoToCalendarButtonClicked() }
    binding.closeButton.setOnClickListener { onCloseButtonClicked() }
    dialog.setContentView(binding.getRoot())
    return dialog
  }
}

/*
 * Turns a contact edit intent into a new view state in which one field of the editing property is
 * replaced; any state other than the shown state passes through unchanged. Date and time edits go
 * through Calendar, so a new day keeps the existing time of day, a new time keeps the existing
 * day, and seconds and milliseconds are zeroed. Start edits pass the old range and the new start
 * point to the injected DateRangeAdjuster and store both ends it returns. The companion functions
 * only set the loading indicator flag on shown and error states.
 */
package app.contact.viewstate

import app.contactedit2.ContactEditField
import app.time.DateRange
import app.time.DateRangeAdjuster
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.ContactCategory
import com.welrerio.domain.entity.ContactCategoryGroup
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Calendar
import java.util.Date

class ContactFilterViewModel : KoinComponent {
	/**
	 * Koin resolves this on first access to value, which happens only in the StartDate and
	 * StartTime branches.
	 */
	private val adjusterLazy: Lazy<DateRangeAdjuster> = inject()

	fun applyIntent(
		currentUiState: ContactViewState,
		intent: ContactEditField
	): ContactViewState {
		// Only the shown state carries an editing property, so the intent is dropped for every
		// other state.
		if (currentUiState !is ContactViewState.ContactViewShown) return currentUiState
		val editingContactViewProperty = currentUiState.editingContactViewProperty
		val updatedProperty = when (intent) {
			is ContactEditField.Category -> editingContactViewProperty.copy(
				categoryGroupSelections = editingContactViewProperty
					.categoryGroupSelections
					.map { selection ->
						if (selection.groupId != intent.groupId) return@map selection
						// Looks up the category by group id and then by name; a missing group or
						// name gives NoCategory rather than keeping the previous selection. Only
						// the selection whose groupId matches is rebuilt.
						val category = currentUiState
							.categoryGroups
							.firstOrNull { it.id == intent.groupId }
							?.categories
							?.firstOrNull { it.name == intent.categoryName }
						val selectedCategory = when {
							category == null -> CategoryGroupSelection.SelectedCategory.NoCategory
							else -> CategoryGroupSelection.SelectedCategory.CategoryChoice(
								id = category.id,
								name = category.name
							)
						}
						CategoryGroupSelection(
							groupId = selection.groupId,
							groupName = selection.groupName,
							selectedCategory = selectedCategory
						)
					}
			)
			is ContactEditField.EndDate -> editingContactViewProperty.copy(endDate = Calendar
				.getInstance()
				.apply { time = editingContactViewProperty.endDate }
				.let { endCalendar ->
					Calendar.getInstance().apply {
						// Takes the day from the picked date and the hour and minute from the
						// current end; with a current end of 14:30, the result is the picked day
						// at 14:30:00.000.
						time = intent.date
						set(Calendar.HOUR_OF_DAY, endCalendar[Calendar.HOUR_OF_DAY])
						set(Calendar.MINUTE, endCalendar[Calendar.MINUTE])
						set(Calendar.SECOND, 0)
						set(Calendar.MILLISECOND, 0)
					}
				}.let {
					// The end date never falls before the start date.
					val endDate = it.time
					// A later start makes the end equal to the start, so the range becomes
					// zero-length and never negative.
					if (editingContactViewProperty.startDate > endDate) {
						editingContactViewProperty.startDate
					} else {
						endDate
					}
				})
			is ContactEditField.EndTime -> editingContactViewProperty.copy(endDate = Calendar
				.getInstance()
				.apply { time = editingContactViewProperty.endDate }
				.let { calendar ->
					calendar.also {
						// Only the time-of-day fields change, and the day stays that of the
						// current end. No comparison with startDate is made in this branch.
						it.set(Calendar.HOUR_OF_DAY, intent.hour)
						it.set(Calendar.MINUTE, intent.minutes)
						it.set(Calendar.SECOND, 0)
						it.set(Calendar.MILLISECOND, 0)
					}
				}
				.time)
			is ContactEditField.ExternalAttendees -> editingContactViewProperty.copy(
				externalAttendees = intent.externalAttendees
			)
			is ContactEditField.InternalAttendees -> editingContactViewProperty.copy(
				internalAttendees = intent.internalAttendees
			)
			is ContactEditField.Location -> editingContactViewProperty.copy(location = intent.location)
			is ContactEditField.Memo -> editingContactViewProperty.copy(memo = intent.memo)
			is ContactEditField.StartDate -> editingContactViewProperty.let { p ->
				val startCalendar = Calendar
					.getInstance()
					.apply { time = editingContactViewProperty.startDate }
				// Combines the picked day with the current start's hour and minute to form the
				// candidate start instant.
				val oldStartCalendar = startCalendar
					.let { startCalendarNotNull ->
						Calendar.getInstance().apply {
							time = intent.date
							set(Calendar.HOUR_OF_DAY, startCalendarNotNull[Calendar.HOUR_OF_DAY])
							set(Calendar.MINUTE, startCalendarNotNull[Calendar.MINUTE])
							set(Calendar.SECOND, 0)
							set(Calendar.MILLISECOND, 0)
						}
					}.let {
						it.time.toInstant()
					}
				// The adjuster receives the unchanged range and the candidate start. Its returned
				// pair replaces both start and end, so the adjuster decides whether the end moves.
				val (start, end) = adjusterLazy.value.adjust(
					DateRange(
						start = editingContactViewProperty.startDate.toInstant().toKotlinInstant(),
						end = editingContactViewProperty.endDate.toInstant().toKotlinInstant()
					),
					oldStartCalendar.toKotlinInstant()
				)
				// Converts the kotlinx Instants back to java.util.Date, which is the type the
				// property stores.
				val newStartDate = Date.from(start.toJavaInstant())
				val newEndDate = Date.from(end.toJavaInstant())
				p.copy(
					startDate = newStartDate,
					endDate = newEndDate
				)
			}
			is ContactEditField.StartTime -> editingContactViewProperty.let { p ->
				val oldStartCalendar = Calendar
					.getInstance()
					.apply { time = editingContactViewProperty.startDate }
					.let { startCalendarNotNull ->
						startCalendarNotNull.apply {
							set(Calendar.HOUR_OF_DAY, intent.hour)
							set(Calendar.MINUTE, intent.minutes)
							set(Calendar.SECOND, 0)
							set(Calendar.MILLISECOND, 0)
						}
					}.time.toInstant().toKotlinInstant()
				// Makes the same adjuster call as StartDate, but the candidate here keeps the
				// current start day and uses the picked hour and minute.
				val (start, end) = adjusterLazy.value.adjust(
					range = DateRange(
						start = editingContactViewProperty.startDate.toInstant().toKotlinInstant(),
						end = editingContactViewProperty.endDate.toInstant().toKotlinInstant()
					),
					point = oldStartCalendar
				)
				val newStartDate = Date.from(start.toJavaInstant())
				val newEndDate = Date.from(end.toJavaInstant())
				p.copy(
					startDate = newStartDate,
					endDate = newEndDate
				)
			}
			is ContactEditField.Title -> editingContactViewProperty.copy(title = intent.title)
			is ContactEditField.Type2 -> ContactType.allTypes().firstOrNull {
				// Matches the contact type by its text resource id. If no type matches, the
				// property is returned unchanged.
				it.textResId == intent.textResId
			}?.let {
				editingContactViewProperty.copy(contactType = it)
			} ?: editingContactViewProperty
			// The select dialog's pick is taken by the dialog's own action; its position alone
			// changes no field.
			is ContactEditField.ItemSelected -> editingContactViewProperty
		}
		// Only editingContactViewProperty changes; every other field of the shown state is carried
		// over by copy.
		return currentUiState.copy(
			editingContactViewProperty = updatedProperty
		)
	}

	companion object {
		/**
		 * Clears the loading flag on shown and error states, whose flags have different names;
		 * idle and finished states are returned as they are.
		 */
		fun clearSelection(currentUiState: ContactViewState): ContactViewState {
			return when (currentUiState) {
				ContactViewState.ContactViewIdle,
				is ContactViewState.ContactViewFinished -> currentUiState
				is ContactViewState.ContactViewShown -> currentUiState.copy(
					isLoadingIndicatorShowing = false
				)
				is ContactViewState.ContactViewError -> currentUiState.copy(
					isShowLoadingIndicator = false
				)
			}
		}

		/**
		 * Mirrors clearSelection but sets the same flags to true.
		 */
		fun selectAll(currentUiState: ContactViewState): ContactViewState {
			return when (currentUiState) {
				ContactViewState.ContactViewIdle,
				is ContactViewState.ContactViewFinished -> currentUiState
				is ContactViewState.ContactViewShown -> currentUiState.copy(
					isLoadingIndicatorShowing = true
				)
				is ContactViewState.ContactViewError -> currentUiState.copy(
					isShowLoadingIndicator = true
				)
			}
		}
	}
}

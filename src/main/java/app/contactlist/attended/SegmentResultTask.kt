/*
 * Serves two unrelated jobs chosen by type, and it reads the three constructor values as different
 * types for each. Type 0 fills a LazyListScope from a ContentState, a DorveFenScreenListener and a
 * Modifier, then returns Unit. Any other type ignores p1, runs native card segmentation on a
 * FloatArray, a RawImage and a Rect2, and returns an IntArray. The values are cast only in invoke,
 * so a mismatch fails there with ClassCastException.
 */
package app.contactlist.attended

import androidx.compose.ui.Modifier
import app.attendees.DorveFenViewProperty.ContentState
import app.attendees.ContactSelectionState
import app.attendees.ContactListItem2
import paging.state.PagingItemState
import com.welrerio.noai.natives.CardDetectionV2
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import scan.detection.RawImage
import scan.detection.Rect2

class SegmentResultTask(private val state: Any?,
								 private val content: Any?,
								 private val acc: Any?,
								 private val type: Int): (Any?) -> Any? {
	/**
	 * Callers must cast the result: it is Unit for type 0 and an IntArray for every other type.
	 */
	override fun invoke(p1: Any?): Any? {
		when(type) {
			0 -> {
				val scope = p1 as LazyListScope
				val contentState = state as ContentState
				val listener = content as DorveFenScreenListener
				val modifier = acc as Modifier
				scope.addItems(contentState, listener, modifier)
				return Unit
			}
		}

		// Reached for every type but 0. Only this path returns an IntArray, the native result.
		return segmentationResults(state as FloatArray, content as RawImage<*>, acc as Rect2)
	}

	/**
	 * Maps one ContentState to lazy list entries. Only ListShown also calls the listener, and it
	 * does so while the list is being built, not from inside an item.
	 */
	@OptIn(ExperimentalFoundationApi::class)
	private fun LazyListScope.addItems(
		contentState: ContentState,
		listener: DorveFenScreenListener,
		modifier: Modifier
	) {
		// Each error state adds a single item. Loading adds two: a footer, then a spacer.
		when (contentState) {
			ContentState.CommonApiError ->
				item { EmptyListItem(modifier, listener)(this) }

			ContentState.NetworkError ->
				item { ErrorStateItem(modifier, listener)(this) }

			ContentState.NoContactLicenseError ->
				item { DisabledContactItem(modifier, listener)(this) }

			ContentState.ServiceUnavailableError ->
				item { SearchResultsItem(modifier, listener)(this) }

			ContentState.UnknownError ->
				item { ContactListItem(modifier,
						listener)(this) }


			ContentState.Loading -> {
				item { ListFooterItem(listener)(this) }
				item(content = spacerItem)
			}

			is ContentState.ListShown -> {
				// The create-actions row is added before the list items and has no key.
				item { SecondListFooterItem(listener)(this) }
				// The index counts every entry, headers included. For example, items [Header,
				// AttendedContact] give that contact index 1.
				contentState.items.forEachIndexed { index, contactListItem ->
					when (contactListItem) {
						is ContactListItem2.Header -> {
							// This sticky header has no key, so it is tracked by its position.
							stickyHeader { ContactFilterHeader(listener, contentState)(this) }
						}

						is ContactListItem2.AttendedContact -> {
							val contact = contactListItem.value
							// Lazy list keys must be unique across the whole list, so attended and
							// draft contact ids, and the string keys used here, must not repeat.
							item(key = contact.id.value) { ReactionContactItem(contactListItem, listener, index, contentState)(this) }
						}

						is ContactListItem2.DraftContact -> {
							val draft = contactListItem.value
							item(key = draft.id.value) { DraftContactItemContent(contactListItem, draft, listener, index, contentState)(this) }
						}

						is ContactListItem2.DraftHeader -> {
							// The key is fixed, so items may hold at most one DraftHeader.
							stickyHeader(key = "DraftHeader") { StickyHeaderItem(contactListItem)(this) }
						}

						ContactListItem2.EmptyContact -> {
							item { EmptyContactListContent(modifier)(this) }
						}

						ContactListItem2.FilteredEmptyContact ->
							item(key = "filteredEmptyMessage", content = emptyStateItem)

						is ContactListItem2.MonthHeader -> {
							// Two MonthHeaders with the same label would produce the same key.
							item(key = contactListItem.label.toString()) { DateSubHeaderContent(contactListItem)(this) }
						}
					}

				}

				// The listener is told the bottom sheet state each time this block runs, after all
				// entries are added.
				when (val state = contentState.bottomSheetViewProperty) {
					is ContactSelectionState.Shown -> listener.filterBottomSheetShown(state)
					ContactSelectionState.Hidden -> listener.filterBottomSheetHidden()
				}

				// The paging row comes after every entry of items. NONE adds nothing.
				when (contentState.pagingItem) {
					PagingItemState.ERROR ->
						item(key = "errorItem") { ErrorItemContent(listener)(this) }

					PagingItemState.LOADING ->
						item(key = "loadingItem") { LaunchedCallbackContent(listener)(this) }
					PagingItemState.NONE -> {
					}
				}

			}
		}


	}

	/**
	 * Passes the float data, the image size and the rectangle's four edges to the native method,
	 * and returns its IntArray directly.
	 */
	private fun segmentationResults(rgba: FloatArray, image: RawImage<*>, rect: Rect2): IntArray {
		return CardDetectionV2.nativeGetSegmentationResults(rgba,
					image.width,
					image.height,
					rect.left,
					rect.top,
					rect.right,
					rect.bottom)
	}

}

package app.contactlist.attended

import androidx.compose.ui.Modifier
import app.attendees.DorveFenViewProperty.ContentState
import app.attendees.BottomSheetViewProperty
import app.attendees.ContactListItem2
import app.attendees.PagingItem
import com.welrerio.noai.natives.CardDetectionV2
import ui.lazylist.z_2
import scan.detection.RawImage
import scan.detection.Rect2

/**
 * type selects one of two unrelated jobs. Type 0 fills a lazy list from a ContentState, and any
 * other type runs native card segmentation. The constructor values are cast for the chosen job, so
 * a mismatch throws ClassCastException.
 */
class SegmentResultTask(private val state: Any?,
								 private val content: Any?,
								 private val acc: Any?,
								 private val type: Int): (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		when(type) {
			0 -> {
				val scope = p1 as z_2
				val contentState = state as ContentState
				val listener = content as DorveFenScreenListener
				val modifier = acc as Modifier
				scope.addItems(contentState, listener, modifier)
				return Unit
			}
		}

		// Reached for every type but 0. Only this path returns a FloatArray.
		return segmentationResults(state as FloatArray, content as RawImage, acc as Rect2)
	}

	private fun z_2.addItems(
		contentState: ContentState,
		listener: DorveFenScreenListener,
		modifier: Modifier
	) {
		// Each error state makes a single z_2.d call. Loading makes two: a footer, then a spacer.
		when (contentState) {
			ContentState.CommonApiError ->
				z_2.d(this, null, d2.a_2(1081158501, true, EmptyListItem(modifier, listener)), 3)

			ContentState.NetworkError ->
				z_2.d(this, null, d2.a_2(523174438, true, ErrorStateItem(modifier, listener)), 3)

			ContentState.NoContactLicenseError ->
				z_2.d(this, null, d2.a_2(1639142564, true, DisabledContactItem(modifier, listener)), 3)

			ContentState.ServiceUnavailableError ->
				z_2.d(this, null, d2.a_2(-1539856606, true, SearchResultsItem(modifier, listener)), 3)

			ContentState.UnknownError ->
				z_2.d(this, null, d2.a_2(-2097840669, true, ContactListItem(modifier,
						listener)), 3)


			ContentState.Loading -> {
				z_2.d(this, null, d2.a_2(850168362, true, ListFooterItem(listener)), 3)
				z_2.d(this, null, DorveFenComposables.spacerItem, 3)
			}

			is ContentState.ListShown -> {
				// The footer is added before the list items and has no key.
				z_2.d(this, null, d2.a_2(-981872543, true, SecondListFooterItem(listener)), 3)
				contentState.items.forEachIndexed { index, contactListItem ->
					when (contactListItem) {
						is ContactListItem2.HeaderItem -> {
							z_2.a(this, null,
								d2.a_2(1864494455, true, ContactFilterHeader(listener, contentState)), 3)
						}

						is ContactListItem2.AttendedContactItem -> {
							val contact = contactListItem.value
							// Contacts are keyed by their id value and drafts by their own value.
							// Two month headers with the same label text would share a key.
							z_2.d(this, contact.id.value,
								d2.a_2(-1441689643, true,
									ReactionContactItem(contactListItem, listener, index, contentState)), 2)
						}

						is ContactListItem2.DraftContactItem -> {
							val draft = contactListItem.value
							z_2.d(this, draft.value.value,
								d2.a_2(754836722, true,
									DraftContactItemContent(contactListItem, draft, listener, index, contentState)), 2)
						}

						is ContactListItem2.DraftHeaderItem -> {
							z_2.a(this, "DraftHeader",
								d2.a_2(-157894609, true, StickyHeaderItem(contactListItem)), 2)
						}

						ContactListItem2.EmptyContactItem -> {
							z_2.d(this, null, d2.a_2(-2075779664, true, EmptyContactListContent(modifier)), 2)
						}

						ContactListItem2.FilteredEmptyContactItem ->
							z_2.d(this, "filteredEmptyMessage", DorveFenComposables.emptyStateItem, 2)

						is ContactListItem2.MonthHeaderItem -> {
							z_2.d(this, contactListItem.label.toString(),
								d2.a_2(22661267, true, DateSubHeaderContent(contactListItem)), 2)
						}
					}

				}

				// Bottom-sheet visibility is reported to the listener on every call that builds a
				// ListShown list.
				when (val state = contentState.bottomSheetViewProperty) {
					is BottomSheetViewProperty.ShownState -> listener.filterBottomSheetShown(state)
					BottomSheetViewProperty.HiddenState -> listener.filterBottomSheetHidden()
				}

				// The paging error or loading row is added after all list items. NonItem adds
				// nothing.
				when (contentState.pagingItem) {
					PagingItem.ErrorItem ->
						z_2.d(this, "errorItem", d2.a_2(1157729033, true, ErrorItemContent(listener)), 2)

					PagingItem.LoadingItem ->
						z_2.d(this, "loadingItem", d2.a_2(620860114, true, LaunchedCallbackContent(listener)), 2)
					PagingItem.NonItem -> {
					}
				}

			}
		}


	}

	/**
	 * Passes the image size and the rect edges in left, top, right, bottom order. The native
	 * result array is returned as is.
	 */
	private fun segmentationResults(rgba: FloatArray, image: RawImage, rect: Rect2): FloatArray {
		return CardDetectionV2.nativeGetSegmentationResults(rgba,
					image.width,
					image.height,
					rect.left,
					rect.top,
					rect.right,
					rect.bottom)
	}

}

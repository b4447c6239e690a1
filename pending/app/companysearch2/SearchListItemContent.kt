/*
 * Renders one entry of a list of GaldaRiaItem values by index, choosing what to draw from the
 * item's kind. A SolbeRexItem becomes a full-width clickable card with a divider below it, and
 * clicking it reports the card's id, company name and index to itemContent. CompanyListItem draws
 * a section divider. BulkResignedNotificationModel shows a paging error whose action calls
 * onClick. The last two branches match by equality, not by type.
 */
package app.companysearch2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.companysearch2.model.GaldaRiaItem
import app.companysearch2.model.GaldaRiaItem.SolbeRexItem
import app.companysearch2.model.GaldaRiaItem.BulkResignedNotificationModel
import app.companysearch2.model.GaldaRiaItem.CompanyListItem
import app.telvavia.ui.drawCardDetails
import app.ui.divider.ItemDivider
import app.feed.ui.PagingError
import app.ui.paging.sectionDivider
import java.util.ArrayList

private class SearchListItemContent(
	private val items: ArrayList<GaldaRiaItem>,
	private val itemContent: (String, String?, Int) -> Unit,
	private val onClick: () -> Unit
) {
	@Composable
	operator fun invoke(index: Int) {

				// An index outside 0 until items.size throws IndexOutOfBoundsException.
				val item = items[index]
        when (item) {
            is SolbeRexItem -> {
                val card = item.telvaVia
                // This local onClick shadows the constructor's onClick only inside this branch. It
                // is remembered against itemContent, item and index, so the lambda is rebuilt only
                // when one of them changes.
                val onClick =
                    remember(
                        itemContent,
                        item,
                        index,
                    ) {
                        {
                            // For example, at index 3 this calls itemContent(card.id,
                            // card.companyName, 3).
                            itemContent(card.id, card.companyName, index)
                        }
                    }

                drawCardDetails(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
                    displayNameDepartmentTitle = card.name,
                    displayFullCompanyName = card.fullCompanyName,
                    companyName = card.companyName,
                    companyDepartment = card.departmentTitle,
                    companyTitle = card.companyTitle,
                    description = card.description,
                    status = card.status,
                    badges = {
                        TelvaViaItemBadges(item)
                    },
                )
                ItemDivider()
            }

            CompanyListItem -> {
                sectionDivider()
            }

            BulkResignedNotificationModel -> {
                // This is the constructor's onClick, because the shadowing value exists only in
                // the SolbeRexItem branch.
                PagingError(onClick)
            }
        }
	}
}

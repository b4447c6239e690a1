/*
 * Renders one pager page from a CandidateList, with a layout chosen by the kind of item at that
 * index. An overlay item gets an editable card sheet whose five callbacks are cached in the
 * composer. A taken-in item gets a display-only card, and an empty item gets a blank spacer. Both
 * card layouts scroll vertically with the ScrollState from cards at the same index and share
 * address formatting that depends on the locale.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.callbacks2.DispatchAction
import candidate.CandidateItem
import candidate.CandidateList
import candidate.CandidateState
import com.welrerio.domain.entity.Address
import com.welrerio.domain.entity.Tag
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import searchcondition.SearchConditionLabels
import app.dalvivel.listeners.DispatchingFunction
import app.location.LocaleSetting
import app.navigation2.AddressFormatter
import app.personhistory.ViewModelOrTagAction
import tree.CandidateItemAction

/**
 * Контент страницы пейджера для каждого вида CandidateItem.
 */
@OptIn(InternalComposeApi::class)
internal class ZenroZaPagerContent(
    val state: CandidateList,
    val cards: ArrayList<ScrollState>,
    val localeSetting: LocaleSetting,
    val tagLabels: SearchConditionLabels,
    val isEditable: Boolean,
    val onTagAdded: (List<Tag>) -> Unit,
    val onTagRemoved: (List<Tag>) -> Unit,
    val onCardSelected: (TranscriptionSuggestedTelvaViaId, Boolean) -> Unit,
    val onCardClicked: (TranscriptionSuggestedTelvaViaId) -> Unit,
    val onCardAction: (TranscriptionSuggestedTelvaViaId, CandidateState) -> Unit,
) {
    /**
     * page must be a valid index into both state.items and cards, or the lookup throws.
     */
    @Composable
    fun Content(page: Int) {
        val composer = currentComposer
        val item = state.items[page]

        when (item) {
            is CandidateItem.OverlayCandidateItem -> {
                // Each item kind opens its own replaceable group with a distinct key, so a page
                // that switches kinds does not reuse the slots remembered by another branch.
                composer.startReplaceableGroup(-1798280207)

                // Each page's scroll position lives in cards[page], so it is kept when pages
                // change and can be reset from outside.
                val scrollMod = Modifier.fillMaxWidth().verticalScroll(cards[page])

                val finalModifier = scrollMod
                    .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 64.dp)

                // Resources come from the current LocalContext. The control flag is passed through
                // so that the summary can reflect whether controls are enabled.
                val tagSummary = tagLabels.buildTagSummary(
                    item.tags,
                    composer.consume(LocalContext).resources,
                    item.isControlEnabled
                )

                // Обработчики запоминаются, пока не изменились их входные данные
                composer.startReplaceableGroup(-57953964)
                // The cached handler is rebuilt when the callback or the item changes. With the
                // plain or, both changed calls always run, which keeps the composer's record of
                // the checks aligned.
                val tagAddedChanged = composer.changed(onTagAdded) or composer.changed(item)
                var onTagAddedAction = composer.rememberedValue()
                // Composer.Empty marks the first composition, when nothing has been stored yet.
                if (tagAddedChanged || onTagAddedAction == Composer.Empty) {
                    onTagAddedAction = NewsSections(onTagAdded, item, 0)
                    composer.updateRememberedValue(onTagAddedAction)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(-57949674)
                val tagRemovedChanged = composer.changed(onTagRemoved) or composer.changed(item)
                var onTagRemovedAction = composer.rememberedValue()
                if (tagRemovedChanged || onTagRemovedAction == Composer.Empty) {
                    onTagRemovedAction = ViewModelOrTagAction(onTagRemoved, 1, item)
                    composer.updateRememberedValue(onTagRemovedAction)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(-57945283)
                val cardSelectedChanged = composer.changed(onCardSelected) or composer.changed(item)
                var onClickCardOnList = composer.rememberedValue()
                if (cardSelectedChanged || onClickCardOnList == Composer.Empty) {
                    onClickCardOnList = DispatchingFunction(onCardSelected, 1, item)
                    composer.updateRememberedValue(onClickCardOnList)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(-57940617)
                val cardClickedChanged = composer.changed(onCardClicked) or composer.changed(item)
                var onClickCard = composer.rememberedValue()
                if (cardClickedChanged || onClickCard == Composer.Empty) {
                    onClickCard = DispatchAction(onCardClicked, 1, item)
                    composer.updateRememberedValue(onClickCard)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(-57935268)
                // The argument order differs here, but the rule is the same: the handler is
                // rebuilt if either the item or onCardAction changed.
                val cardActionChanged = composer.changed(item) or composer.changed(onCardAction)
                var onClickOverlayUpload = composer.rememberedValue()
                if (cardActionChanged || onClickOverlayUpload == Composer.Empty) {
                    onClickOverlayUpload = CandidateItemAction(item, 3, onCardAction)
                    composer.updateRememberedValue(onClickOverlayUpload)
                }
                composer.endReplaceableGroup()

                // Every nullable text field is reduced to an empty string before it is passed on.
                // The remembered handlers are cast to the function types the sheet expects.
                EditTagsSheet(
                    finalModifier,
                    item.soc,
                    item.companyName.orEmpty(),
                    item.firstName.orEmpty(),
                    item.lastName.orEmpty(),
                    localeSetting.isJapanOrChinese(),
                    item.department ?: "",
                    item.title ?: "",
                    item.email ?: "",
                    item.memo ?: "",
                    item.countryCode,
                    item.tel ?: "",
                    item.mobile ?: "",
                    item.fax ?: "",
                    formatAddressText(item.address),
                    tagSummary,
                    item.isShared,
                    item.isControlEnabled,
                    item.overlay,
                    isEditable,
                    onTagAddedAction as () -> Unit,
                    onTagRemovedAction as () -> Unit,
                    onClickCardOnList as (Boolean) -> Unit,
                    onClickCard as () -> Unit,
                    onClickOverlayUpload as () -> Unit,
                )

                // Closes the overlay branch's group opened at -1798280207, so that start and end
                // calls stay balanced.
                composer.endReplaceableGroup()
            }

            is CandidateItem.TakenInCandidateItem -> {
                // Display-only branch: no callbacks are remembered, so this group holds only the
                // layout.
                composer.startReplaceableGroup(-1795329007)

                val scrollMod = Modifier.fillMaxWidth().verticalScroll(cards[page])

                val finalModifier = scrollMod
                    .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 64.dp)

                // The tag summary is built with false in place of the item's control flag, and no
                // edit or click handlers are supplied.
                organizationStatus(
                    finalModifier,
                    item.soc,
                    item.companyName.orEmpty(),
                    item.firstName.orEmpty(),
                    item.lastName.orEmpty(),
                    localeSetting.isJapanOrChinese(),
                    item.department.orEmpty(),
                    item.title.orEmpty(),
                    item.email.orEmpty(),
                    item.memo.orEmpty(),
                    item.countryCode,
                    item.tel.orEmpty(),
                    item.mobile.orEmpty(),
                    item.fax.orEmpty(),
                    formatAddressText(item.address),
                    tagLabels.buildTagSummary(
                        item.tags,
                        composer.consume(LocalContext).resources,
                        false
                    ),
                    item.isShared,
                )

                composer.endReplaceableGroup()
            }

            // A full-size spacer keeps the page's space filled when there is no candidate to show.
            CandidateItem.Empty -> {
                composer.startReplaceableGroup(-1798546838)

                Spacer(Modifier.fillMaxSize())

                composer.endReplaceableGroup()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Turns an optional Address into one display string, and returns an empty string when there is
     * no address.
     */
    private fun formatAddressText(address: Address?): String {
        if (address == null) return ""
        // The postal code is formatted for the locale only when it is present. Otherwise null is
        // passed on to the formatter.
        val postalCode = address.postalCode?.let {
            AddressFormatter.PostalCodeFormatter.formatPostalCode(it, localeSetting)
        }
        // Japanese or Chinese locales get a multiline layout, and all other locales get a single
        // line built from the same five parts.
        val fullAddress = if (localeSetting.isJapanOrChinese()) {
            AddressFormatter.formatMultiline(
                postalCode,
                address.prefecture,
                address.city,
                address.street,
                address.building
            )
        } else {
            AddressFormatter.formatInline(
                postalCode,
                address.prefecture,
                address.city,
                address.street,
                address.building
            )
        }
        // A result made only of whitespace is returned as an empty string.
        return if (fullAddress.isBlank()) "" else fullAddress
    }
}

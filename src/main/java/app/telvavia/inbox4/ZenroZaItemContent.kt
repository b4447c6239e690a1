/*
 * Builds an inbox candidate card in Compose from plain values and callbacks, holding no state of
 * its own. A Box stacks a Column of the card's content under an optional overlay. The Column gives
 * the company and person names, then labelled rows through CandidateField, then the tag and share
 * sections. The overlay is chosen by overlayState and is filled to the Box's size, so it covers
 * the whole card.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.tags.TagsSection
import app.theme.AppColors
import app.theme.TextStyles
import candidate.ItemOverlay
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import com.welrerio.domain.entity.WelrerioOrganizationCode
import model.TagState

/**
 * One candidate card of the inbox: its fields, its tags and its share setting, with the removed or
 * never-show-again notice laid over it while the candidate is set aside.
 */
@Composable
fun ZenroZaItemContent(
    overlayState: ItemOverlay,
    isOverlayButtonEnabled: Boolean,
    onClickNeverShowAgain: () -> Unit,
    onClickUndoDismissOrNeverShowAgain: () -> Unit,
    organizationCode: WelrerioOrganizationCode?,
    companyName: String?,
    personName: String?,
    title: String?,
    isPrimary: Boolean,
    email: String?,
    memo: String?,
    country: String?,
    tel: String?,
    countryCodeSpecified: TelvaViaCountryCodeSpecified?,
    fax: String?,
    mobile: String?,
    address: String?,
    url: String?,
    tagState: TagState?,
    onClickChangeTag: () -> Unit,
    onClickShowMoreTag: () -> Unit,
    isChecked: Boolean,
    isEnabled: Boolean,
    onCheckShareChanged: (Boolean) -> Unit,
) {
    // The overlay is emitted after the Column inside the Box, so it is drawn on top;
    // matchParentSize sizes it to the Column without changing the Box's own size.
    Box {
        Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            // Both name lines are always emitted, as empty text when null, unlike the
            // CandidateField rows below, which disappear.
            Text(
                text = companyName.orEmpty(),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = TextStyles.body.copy(fontWeight = FontWeight.Bold),
            )
            // Only a primary person's name is bold.
            Text(
                text = personName.orEmpty(),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = TextStyles.body.copy(fontWeight = if (isPrimary) FontWeight.Bold else FontWeight.Normal),
            )
            // Rows keep this fixed order, and each null or empty value is skipped, so a card with
            // only email and tel shows exactly two rows.
            CandidateField(stringResource(R.string.biz_card_inbox_title), title)
            CandidateField(stringResource(R.string.biz_card_inbox_email), email)
            CandidateField(stringResource(R.string.biz_card_inbox_tel), tel)
            CandidateField(stringResource(R.string.biz_card_inbox_mobile), mobile)
            CandidateField(stringResource(R.string.biz_card_inbox_fax), fax)
            CandidateField(stringResource(R.string.biz_card_inbox_country), country)
            CandidateField(stringResource(R.string.biz_card_inbox_address), address)
            // This label is a literal rather than a string resource, so it reads the same in every
            // locale.
            CandidateField("URL", url)
            CandidateField(stringResource(R.string.biz_card_inbox_memo), memo)
            // Without a tag state, no tag section or spacing is emitted.
            if (tagState != null) {
                TagsSection(tagState, Modifier.fillMaxWidth(), onClickChangeTag, onClickShowMoreTag)
            }
            // The share section is always shown; isEnabled decides whether the check can be
            // changed.
            ShareSettingSection(isChecked, isEnabled, onCheckShareChanged, Modifier.fillMaxWidth())
        }
        // NONE draws nothing over the card.
        when (overlayState) {
            ItemOverlay.NONE -> {}
            // A removed candidate offers never showing it again; one never to show again says so.
            ItemOverlay.REMOVED_ITEM_OVERLAY -> NeverShowAgainNotice(
                isOverlayButtonEnabled,
                Modifier.matchParentSize(),
                onClickNeverShowAgain,
                onClickUndoDismissOrNeverShowAgain,
            )
            // This notice gets only the undo callback; the never-show-again action belongs to the
            // removed overlay.
            ItemOverlay.NEVER_SHOWN_AGAIN_ITEM_OVERLAY -> DeletedCandidateNotice(
                isOverlayButtonEnabled,
                Modifier.matchParentSize(),
                onClickUndoDismissOrNeverShowAgain,
            )
        }
    }
}

/** A label over its value; a field the card lacks is left out. */
@Composable
private fun CandidateField(label: String, value: String?) {
    // Returning early emits no Column at all, so a missing field also leaves no padding behind.
    if (value.isNullOrEmpty()) return
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(text = label, style = TextStyles.caption.copy(color = AppColors.textSecondary))
        Text(text = value, style = TextStyles.body)
    }
}

/*
 * Draws the notice overlays and the card wrapper for an inbox candidate item. Both notices paint a
 * 90%-opaque notice background over the caller's modifier and stack centered texts and buttons
 * from the top with fixed spacers. The deleted notice offers only undo, while the never-show-again
 * notice adds a permanent dismiss action above undo. In both notices isChecked drives the enabled
 * flag of every button, so when it is false the notice still shows but none of its buttons
 * respond. EditTagsSheet hands all item data, the overlay state and both notice callbacks to
 * ZenroZaItemContent.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.lambda.OutlinedButton
import app.compose.lambda.TextButton
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import com.welrerio.domain.entity.WelrerioOrganizationCode
import candidate.ItemOverlay
import model.TagState
import app.theme.ColorPalette
import app.theme.TextStyles

/**
 * Tells the user that the candidate was removed and will not be shown again, and offers one undo
 * button wired to onClickPrimary.
 */
@Composable
internal fun DeletedCandidateNotice(
    isChecked: Boolean,
    modifier: Modifier,
    onClickPrimary: () -> Unit,
) {
    // The background is chained after the caller's modifier, so any size or padding set there
    // applies first; alpha 0.9 lets the content underneath show faintly.
    Column(
        modifier = modifier
            .background(
                color = ColorPalette.noticeBackground.copy(alpha = 0.9f),
                shape = RectangleShape,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Column has no vertical arrangement, so content starts at the top, and this 144dp gap
        // sets where the text block sits.
        Spacer(
            modifier = Modifier.height(144.dp),
        )
        Text(
            text = stringResource(R.string.biz_card_inbox_deleted_from_candidates),
            style = TextStyles.body,
        )
        // Here the gap is 28dp, while NeverShowAgainNotice uses 16dp because it has no second
        // line.
        Spacer(
            modifier = Modifier.height(28.dp),
        )
        // Uses the body style with only its color changed, so this line keeps the size of the line
        // above but reads as secondary.
        Text(
            text = stringResource(R.string.biz_card_inbox_will_not_show_again),
            style = TextStyles.body.copy(color = ColorPalette.secondaryText),
        )
        Spacer(
            modifier = Modifier.height(16.dp),
        )
        // Arguments are positional: the click handler comes first, then the label.
        TextButton(
            onClickPrimary,
            stringResource(R.string.biz_card_inbox_undo_ignore),
            enabled = isChecked,
        )
    }
}

/**
 * Uses the same background and top spacing as DeletedCandidateNotice but drops the second
 * explanation line, and shows two actions that share one enabled flag.
 */
@Composable
internal fun NeverShowAgainNotice(
    isChecked: Boolean,
    modifier: Modifier,
    onClickNeverShowAgain: () -> Unit,
    onClickUndoDismissOrNeverShowAgain: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(
                color = ColorPalette.noticeBackground.copy(alpha = 0.9f),
                shape = RectangleShape,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier.height(144.dp),
        )
        Text(
            text = stringResource(R.string.biz_card_inbox_deleted_from_candidates),
            style = TextStyles.body,
        )
        Spacer(
            modifier = Modifier.height(16.dp),
        )
        // The outlined style sets the permanent action apart from the undo text button below.
        OutlinedButton(
            onClickNeverShowAgain,
            stringResource(R.string.biz_card_inbox_never_show_this_candidate_again),
            enabled = isChecked,
        )
        Spacer(
            modifier = Modifier.height(16.dp),
        )
        TextButton(
            onClickUndoDismissOrNeverShowAgain,
            stringResource(R.string.biz_card_inbox_undo_ignore),
            enabled = isChecked,
        )
    }
}

/**
 * Wraps ZenroZaItemContent in a card with 4dp corners and 4dp elevation. Every value is
 * passed through unchanged and by name, so the parameter order need not match the callee's.
 */
@Composable
fun EditTagsSheet(
    modifier: Modifier,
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
    isChecked: Boolean,
    isEnabled: Boolean,
    overlayState: ItemOverlay,
    isOverlayButtonEnabled: Boolean,
    onClickChangeTag: () -> Unit,
    onClickShowMoreTag: () -> Unit,
    onCheckShareChanged: (Boolean) -> Unit,
    onClickNeverShowAgain: () -> Unit,
    onClickUndoDismissOrNeverShowAgain: () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        elevation = 4.dp,
    ) {
        // Named arguments keep the long run of String? fields from being swapped; a positional
        // mix-up such as companyName for personName would still compile.
        ZenroZaItemContent(
            overlayState = overlayState,
            isOverlayButtonEnabled = isOverlayButtonEnabled,
            onClickNeverShowAgain = onClickNeverShowAgain,
            onClickUndoDismissOrNeverShowAgain = onClickUndoDismissOrNeverShowAgain,
            organizationCode = organizationCode,
            companyName = companyName,
            personName = personName,
            title = title,
            isPrimary = isPrimary,
            email = email,
            memo = memo,
            country = country,
            tel = tel,
            countryCodeSpecified = countryCodeSpecified,
            fax = fax,
            mobile = mobile,
            address = address,
            url = url,
            tagState = tagState,
            onClickChangeTag = onClickChangeTag,
            onClickShowMoreTag = onClickShowMoreTag,
            isChecked = isChecked,
            isEnabled = isEnabled,
            onCheckShareChanged = onCheckShareChanged,
        )
    }
}

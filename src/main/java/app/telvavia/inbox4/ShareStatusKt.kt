/*
 * Builds a read-only summary card for an organization entry. organizationStatus stacks, from top
 * to bottom, the already-added badge, the detail fields passed through to ZenroZaFields, a tag
 * section, and a line stating whether the entry is shared or private; alreadyAddedBadge is the
 * tinted banner at the top. Nothing here keeps state, and the card reports no edits back beyond
 * what the tag section does with its arguments.
 */
@file:JvmName("ShareStatusKt")

package app.telvavia.inbox4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.theme.AppColors as DesignColors
import app.theme.TextStyles
import divider.InsetDivider
import divider.InsetDividerDefaults
import infofield.InfoField
import app.tags.TagsSection
import model.TagState

@Composable
fun organizationStatus(
    modifier: Modifier,
    organizationCode: WelrerioOrganizationCode?,
    name: String,
    nameKana: String,
    department: String,
    isPrivate: Boolean,
    title: String,
    postalCode: String,
    address: String,
    phone: String,
    countryCode: TelvaViaCountryCodeSpecified?,
    fax: String,
    email: String,
    website: String,
    note: String,
    onShareChanged: TagState,
    isShared: Boolean
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.background(DesignColors.cardBackground)
        ) {
            alreadyAddedBadge(Modifier.fillMaxWidth())
            // The field values are passed positionally in the order they arrive, so their order
            // must match the parameters of ZenroZaFields.
            ZenroZaFields(
                Modifier.fillMaxWidth(),
                organizationCode,
                name,
                nameKana,
                department,
                isPrivate,
                title,
                postalCode,
                address,
                phone,
                countryCode,
                fax,
                email,
                website,
                note
            )
            InsetDivider(padding = InsetDividerDefaults.contentPadding)
            // onShareChanged is passed as the TagState; the two trailing lambdas are empty, so any
            // callback TagsSection fires through them does nothing in this card.
            TagsSection(onShareChanged, Modifier, {}, {})
            InsetDivider(padding = InsetDividerDefaults.contentPadding)
            Spacer(modifier = Modifier.height(8.dp))
            // The value text is one of two strings chosen by isShared, e.g. isShared = false
            // yields the private status text; these are the same strings ShareSettingSection uses
            // for its two choices.
            InfoField(
                stringResource(R.string.biz_card_inbox_shared_or_private),
                stringResource(
                    if (isShared) R.string.telvavia_share_status_share_text
                    else R.string.telvavia_share_status_private_text
                ),
                Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
fun alreadyAddedBadge(modifier: Modifier) {
    // One color drives the background (at 12% alpha), the icon tint and the text, so changing it
    // recolors the whole badge consistently.
    val color = DesignColors.accent
    Row(
        modifier = modifier
            .background(color.copy(alpha = 0.12f))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, leaving the adjacent text to carry the meaning.
        Image(
            painter = painterResource(R.drawable.designkit_ic_done_outline),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.biz_card_inbox_already_added),
            style = TextStyles.caption.copy(color = color)
        )
    }
}

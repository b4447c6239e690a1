/*
 * Lays out one card's details from top to bottom, centred horizontally. The order is: a logo, the
 * company name in bold, the name fields, a thin rule, then labelled fields. The labelled fields
 * run through department, title, email, phone, mobile, fax, country, address and memo. That
 * display order differs from the parameter order; memo comes last on screen even though it is
 * listed before country. Every label comes from a string resource. Each value is shown as given,
 * except that country is turned into its localized name.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import com.welrerio.domain.entity.WelrerioOrganizationCode
import field.InboxTextField
import app.feed.ui.OrganizationLogo
import app.theme.AppColors

@Composable
fun ZenroZaFields(modifier: Modifier, code: WelrerioOrganizationCode?, companyName: String, personName: String, reading: String, isPrimary: Boolean, department: String, title: String, email: String, memo: String, country: TelvaViaCountryCodeSpecified?, tel: String, mobile: String, fax: String, address: String) {
    Column(modifier.background(AppColors.background, RectangleShape), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(16.dp))
        // code may be null and is handed to OrganizationLogo unchanged.
        OrganizationLogo(Modifier.size(40.dp), code)
        Spacer(Modifier.height(8.dp))
        // Only the company name gets a bold font weight; the other fields use InboxTextField's
        // default weight.
        InboxTextField(stringResource(R.string.biz_card_inbox_company_name), companyName, Modifier.fillMaxWidth(), FontWeight.Bold)
        NameFields(personName, reading, isPrimary, Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        // A one-dp-high full-width Box filled with the divider colour acts as the rule between the
        // name block and the contact fields.
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.sectionDivider, RectangleShape))
        Spacer(Modifier.height(16.dp))
        InboxTextField(stringResource(R.string.biz_card_inbox_department), department, Modifier.fillMaxWidth())
        InboxTextField(stringResource(R.string.biz_card_inbox_title), title, Modifier.fillMaxWidth())
        InboxTextField(stringResource(R.string.biz_card_inbox_email), email, Modifier.fillMaxWidth())
        InboxTextField(stringResource(R.string.biz_card_inbox_tel), tel, Modifier.fillMaxWidth())
        InboxTextField(stringResource(R.string.biz_card_inbox_mobile), mobile, Modifier.fillMaxWidth())
        InboxTextField(stringResource(R.string.biz_card_inbox_fax), fax, Modifier.fillMaxWidth())
        val countryLabel = stringResource(R.string.biz_card_inbox_country)
        // An unspecified country is shown as an empty value
        val resources = LocalContext.current.resources
        InboxTextField(countryLabel, if (country == null) "" else resources.getString(country.nameResId), Modifier.fillMaxWidth())
        InboxTextField(stringResource(R.string.biz_card_inbox_address), address, Modifier.fillMaxWidth())
        // Memo is capped at three lines and truncated with an ellipsis; the other fields keep
        // InboxTextField's defaults for line count and overflow.
        InboxTextField(stringResource(R.string.biz_card_inbox_memo), memo, Modifier.fillMaxWidth(), maxLines = 3, overflow = TextOverflow.Ellipsis)
        Spacer(Modifier.height(16.dp))
    }
}

/*
 * Draws a scrollable bottom-sheet filter for a contact list with a title, a contact-type section
 * of icon rows with switches, a relation section shown only when the state has relation items, a
 * memo section of radio rows, and a cancel/apply button row. The sheet keeps no state of its own.
 * Each row's checked or selected look is read from its item's isSelected flag, and each tap passes
 * that same item to the section's callback. A tap therefore changes nothing on screen until the
 * caller supplies a new state. Each section maps item subtypes to a label (and an icon for contact
 * types), then hands layout to OptionRow or ActionRow.
 */
@file:JvmName("ContactFilterSheetKt")

package app.compose.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.lambda.Button as PrimaryButton
import app.compose.lambda.OutlinedButton as SecondaryButton
import app.divider.Divider
import app.divider.DividerType
import app.localview.ViewPropertyBottomSheet.LocalViewProperty as ViewPropertyState
import app.localview.ViewPropertyBottomSheet.LocalViewProperty.MemoItem
import app.localview.ViewPropertyBottomSheet.LocalViewProperty.RelationTypeItem as ContactTypeItem
import app.localview.ViewPropertyBottomSheet.LocalViewProperty.ContactTypeItem as RelationTypeItem
import app.toggle.ToggleSwitch
import app.theme.AppColors
import app.theme.TextStyles
import com.welrerio.R

/**
 * The caller owns all filter state. The three item callbacks receive the tapped item unchanged and
 * are expected to produce an updated state. onCancel and onApply go straight to the two buttons
 * without any extra logic here.
 */
@Composable
fun ContactFilterSheet(
    state: ViewPropertyState,
    modifier: Modifier,
    onContactTypeItem: Function1<in ContactTypeItem, Unit>,
    onRelationItem: Function1<in RelationTypeItem, Unit>,
    onMemoItem: Function1<in MemoItem, Unit>,
    onCancel: Function0<Unit>,
    onApply: Function0<Unit>
) {
    // A single full-width modifier is shared by the title, the button row and the sections.
    // Modifiers are immutable, so each padding call builds a new chain and leaves this base
    // unchanged.
    val contentModifier = Modifier.fillMaxWidth()
    // The whole column scrolls, buttons included. On a short screen the apply button can scroll
    // out of view rather than stay pinned at the bottom.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        Text(
            modifier = contentModifier.padding(horizontal = 16.dp, vertical = 16.dp),
            text = stringResource(R.string.main_contactlist_contact_filter_bottom_sheet_title),
            textAlign = TextAlign.Center,
            style = TextStyles.title
        )
        Divider()
        ContactTypeSection(state.contactTypeItems, contentModifier, onContactTypeItem)
        // The relation section is only shown when relation filters are available
        state.relationTypeItems?.let { items ->
            Spacer(modifier = Modifier.height(8.dp))
            Divider(type = DividerType.Section)
            RelationSection(items, contentModifier, onRelationItem)
        }
        // The same 8dp spacer plus section divider comes before the memo section whether or not
        // the relation section is present. This keeps the memo section's separation the same in
        // both layouts.
        Spacer(modifier = Modifier.height(8.dp))
        Divider(type = DividerType.Section)
        MemoSection(state.memoItems, contentModifier, onMemoItem)
        Spacer(modifier = Modifier.height(8.dp))
        Divider()
        Row(
            modifier = contentModifier.padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // Both buttons take weight 1f, so after the 8dp gap they split the remaining row width
            // evenly.
            SecondaryButton(
                onClick = onCancel,
                text = stringResource(R.string.common_cancel_text),
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(8.dp))
            PrimaryButton(
                onClick = onApply,
                text = stringResource(R.string.main_contactlist_contact_filter_bottom_sheet_apply_button),
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Builds the contact-type rows in list order, with a secondary-coloured caption above them. An
 * empty list shows only the caption.
 */
@Composable
fun ContactTypeSection(list: ArrayList<ContactTypeItem>, modifier: Modifier, onItem: Function1<in ContactTypeItem, Unit>) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
            text = stringResource(R.string.contact_edit_type_label_text),
            style = TextStyles.caption.copy(color = AppColors.textSecondary)
        )
        for (item in list) {
            val iconRes: Int
            val label: String
            val enabled: Boolean
            // Every branch assigns all three vals, so Kotlin accepts their use below only because
            // this when covers every subtype. Adding a subtype without a branch will not compile.
            when (item) {
                is ContactTypeItem.Meeting -> {
                    iconRes = R.drawable.designkit_ic_visit
                    label = stringResource(R.string.contact_list_meeting_label_text)
                    enabled = item.isSelected
                }
                is ContactTypeItem.OnlineMeeting -> {
                    iconRes = R.drawable.designkit_ic_online_mtg
                    label = stringResource(R.string.contact_list_online_meeting_text)
                    enabled = item.isSelected
                }
                is ContactTypeItem.Tel -> {
                    iconRes = R.drawable.designkit_ic_phone_handset
                    label = stringResource(R.string.contact_list_tel_label_text)
                    enabled = item.isSelected
                }
                is ContactTypeItem.Email -> {
                    iconRes = R.drawable.designkit_ic_mail
                    label = stringResource(R.string.contact_list_email_label_text)
                    enabled = item.isSelected
                }
                is ContactTypeItem.TelvaViaExchange -> {
                    iconRes = R.drawable.designkit_ic_telvavia_n
                    label = stringResource(R.string.contact_type_telvavia_exchange)
                    enabled = item.isSelected
                }
            }
            // Each item keeps the icon and label fixed by its subtype, while its switch position
            // comes from the item's isSelected flag.
            ActionRow(
                modifier = Modifier.fillMaxWidth(),
                iconRes = iconRes,
                label = label,
                enabled = enabled,
                onClick = { onItem(item) },
            )
        }
    }
}

/**
 * Unlike the other two sections, this one draws no caption, just one radio row per item in list
 * order.
 */
@Composable
fun RelationSection(list: ArrayList<RelationTypeItem>, modifier: Modifier, onItem: Function1<in RelationTypeItem, Unit>) {
    Column(modifier = modifier) {
        for (item in list) {
            val label: String
            val enabled: Boolean
            when (item) {
                is RelationTypeItem.Attended -> {
                    label = stringResource(R.string.main_contactlist_contact_filter_bottom_sheet_relation_section_attended)
                    enabled = item.isSelected
                }
                is RelationTypeItem.Registered -> {
                    label = stringResource(R.string.main_contactlist_contact_filter_bottom_sheet_relation_section_registered)
                    enabled = item.isSelected
                }
            }
            // The selected flag is copied from the item's isSelected. Whether only one relation
            // option can be on at a time depends entirely on the state the caller builds.
            OptionRow(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onItem(item) },
                label = label,
                selected = enabled
            )
        }
    }
}

/**
 * Shows a caption followed by one radio row for each memo item. The NotSpecified and Entered
 * subtypes differ only in their label.
 */
@Composable
fun MemoSection(list: ArrayList<MemoItem>, modifier: Modifier, onItem: Function1<in MemoItem, Unit>) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
            text = stringResource(R.string.main_contactlist_contact_filter_bottom_sheet_memo_section_title),
            style = TextStyles.caption.copy(color = AppColors.textSecondary)
        )
        for (item in list) {
            val label: String
            val enabled: Boolean
            when (item) {
                is MemoItem.NotSpecified -> {
                    label = stringResource(R.string.main_contactlist_contact_filter_bottom_sheet_memo_section_option_any)
                    enabled = item.isSelected
                }
                is MemoItem.Entered -> {
                    label = stringResource(R.string.main_contactlist_contact_filter_bottom_sheet_memo_section_option_entered)
                    enabled = item.isSelected
                }
            }
            OptionRow(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onItem(item) },
                label = label,
                selected = enabled
            )
        }
    }
}

/**
 * The whole row and the radio button share the same onClick. Tapping either the text area or the
 * button triggers exactly one callback call.
 */
@Composable
fun OptionRow(modifier: Modifier, onClick: Function0<Unit>, label: String, selected: Boolean) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            style = TextStyles.body
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The radio button is drawn at 28dp, matching the switch size in ActionRow so both row
        // kinds keep their controls aligned.
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.size(28.dp)
        )
    }
}

/**
 * The enabled parameter sets the switch's checked position, not whether the row can be used. The
 * switch itself is always interactive.
 */
@Composable
fun ActionRow(modifier: Modifier, iconRes: Int, label: String, enabled: Boolean, onClick: Function0<Unit>) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and rely on the
        // label text for the row.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            style = TextStyles.body
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The new checked value from the switch is ignored and the row's onClick runs instead. Row
        // taps and switch taps therefore take the same path, and the switch flips only after the
        // caller sends back an updated isSelected.
        ToggleSwitch(
            checked = enabled,
            onCheckedChange = { onClick() },
            modifier = Modifier.size(28.dp),
            enabled = true
        )
    }
}

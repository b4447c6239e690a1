/*
 * Renders a company detail section about familiar users, choosing what to draw from a
 * FamiliarUsersState: nothing, a titled list of member rows, a retry error, an unknown-error
 * message, or a placeholder list. MemberSection is the entry point. It picks the branch and passes
 * the click and retry callbacks down unchanged to the list and the retry content. Each member row
 * shows a rank, a circular image drawn from text, the name with an optional department, a grouped
 * count with a plural unit, and the latest exchange date or a fallback. The placeholder rows
 * follow the same layout, with a 44 dp circle and bars that all paint one shared brush.
 */
package app.companydetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.companydetail.ui.CompanyFamiliarUserItem
import app.companydetail.ui.FamiliarUsersState.FamiliarUsersEmpty
import app.companydetail.ui.FamiliarUsersState.FamiliarUsersError
import app.companydetail.ui.FamiliarUsersState.FamiliarUsersHidden
import app.companydetail.ui.FamiliarUsersState.FamiliarUsersLoading
import app.companydetail.ui.FamiliarUsersState.ContentShown as FamiliarUsersShown
import app.companydetail.ui.FamiliarUsersState
import app.feed.ui.ErrorContent as FeedErrorContent
import app.feed.ui.ErrorRetrieveContent as ErrorWithRetry
import app.feed.ui.shimmerBrush
import app.theme.AppColors as Colors
import app.theme.TextStyles
import app.ui.compose.Image
import app.ui.compose.TextPainterSpec
import app.util7.DateFormats
import com.welrerio.R
import com.welrerio.domain.entity.UserId
import java.util.Locale

@Composable
fun MemberCard(
    modifier: Modifier,
    item: CompanyFamiliarUserItem,
    onClick: (CompanyFamiliarUserItem) -> Unit
) {
    // clickable comes before padding in the chain, so the touch area includes the 16 dp and 8 dp
    // padding. Swapping the two would shrink the tappable region to the inner content.
    Row(
        modifier
            .clickable { onClick(item) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.company_detail_rank_label_text, item.rank),
            color = Colors.accent,
            fontSize = 14.sp
        )

        Spacer(modifier = Modifier.width(12.dp))

        // The icon key is wrapped in a UserId and drawn as text by UserIdText. No bitmap is
        // loaded, so the 44 dp circle shows whatever text the id turns into.
        UserIdText(
            modifier = Modifier.size(44.dp),
            id = UserId(item.userIconKey)
        )

        Spacer(modifier = Modifier.width(16.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = item.userName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.body
                )
                // The department text is added only when the flag is true. Both name and
                // department are cut to one line with an ellipsis, so a long name shares the row
                // width with the department.
                if (item.isDepartmentVisible) {
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = stringResource(
                            R.string.company_detail_department_name_format,
                            item.departmentName
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.caption.copy(color = Colors.textSecondary)
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Locale.US pins the grouping separator to a comma on every device. For example, 1234
            // becomes "1,234", and then the plural unit chosen for quantity 1234 is appended
            // directly. Any space between number and unit must come from the plural resource
            // itself.
            val count = String.format(Locale.US, "%,d", item.telvaViaExchangeCount) +
                LocalContext.current.resources.getQuantityString(
                    R.plurals.contact_count_unit,
                    item.telvaViaExchangeCount
                )
            Text(
                text = count,
                style = TextStyles.caption.copy(color = Colors.textSecondary)
            )
            Spacer(modifier = Modifier.height(2.dp))
            // A null date falls through the Elvis operator to the "unsure" string. A non-null date
            // is formatted by DateFormats and placed into the label format.
            Text(
                text = item.latestTelvaViaExchangeDate?.let {
                    stringResource(
                        R.string.company_detail_exchange_date_label_text,
                        DateFormats.formatDate(it)
                    )
                } ?: stringResource(
                    R.string.company_detail_exchange_date_unsure_text
                ),
                style = TextStyles.caption.copy(color = Colors.textSecondary)
            )
        }
    }
}

@Composable
fun PlaceholderRow(
    modifier: Modifier,
    brush: Brush
) {
    Row(
        modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The circle matches the 44 dp avatar size in MemberCard, so swapping placeholder for
        // content keeps the row geometry close.
        Spacer(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(brush)
        )

        Spacer(modifier = Modifier.width(16.dp))

        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(
                modifier = Modifier
                    .size(width = 28.dp, height = 8.dp)
                    .background(brush)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Spacer(
                modifier = Modifier
                    .size(width = 160.dp, height = 8.dp)
                    .background(brush)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Spacer(
                modifier = Modifier
                    .size(width = 160.dp, height = 8.dp)
                    .background(brush)
            )
        }
    }
}

/**
 * The default brush is created by shimmerBrush() whenever no brush is passed. That one instance is
 * then shared by the header bar and every row, so they all paint the same brush.
 */
@Composable
fun PlaceholderList(
    modifier: Modifier = Modifier,
    brush: Brush = shimmerBrush()
) {
    Column(
        modifier = modifier.padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This bar stands in for the section title, and its 16 dp side padding lines it up with
        // the title in FamiliarUsersSection.
        Spacer(
            Modifier.padding(horizontal = 16.dp)
                .size(width = 124.dp, height = 16.dp)
                .background(brush)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Always draws five rows, however many items will later load.
        repeat(5) {
            PlaceholderRow(
                modifier = Modifier.fillMaxWidth(),
                brush = brush
            )
        }
    }
}

@Composable
fun MemberSection(
    modifier: Modifier,
    state: FamiliarUsersState,
    onClick: (CompanyFamiliarUserItem) -> Unit,
    onRetry: () -> Unit
) {
    // The surface background is applied even in the hidden state, so the Box still paints whatever
    // size the caller's modifier gives it.
    Box(
        modifier = modifier.background(Colors.surface),
        contentAlignment = Alignment.TopStart
    ) {
        // The when covers every state the section handles. Empty is shown with the same warning
        // icon and unknown-error message as UnknownErrorContent, and offers no retry.
        when (state) {
            // Nothing is drawn while the section is hidden.
            FamiliarUsersHidden -> Unit
            is FamiliarUsersShown -> {
                FamiliarUsersSection(
                    modifier = Modifier.fillMaxWidth(),
                    shown = state,
                    onClick = onClick
                )
            }
            // Only the error state takes onRetry, so no other branch can start a reload.
            FamiliarUsersError -> RetryContent(
                modifier = Modifier.fillMaxWidth(),
                onRetry = onRetry
            )
            FamiliarUsersEmpty -> UnknownErrorContent(modifier = Modifier.fillMaxWidth())
            FamiliarUsersLoading -> PlaceholderList(modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun FamiliarUsersSection(
    modifier: Modifier,
    shown: FamiliarUsersShown,
    onClick: (CompanyFamiliarUserItem) -> Unit
) {
    Column(
        modifier = modifier.padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.company_detail_familiar_user_section_title),
            style = TextStyles.title
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Items are laid out eagerly in a plain Column, in list order, with no lazy recycling.
        // Each row gets the same onClick, and the tapped item is passed back to it.
        shown.items.forEach { item ->
            MemberCard(
                modifier = Modifier.fillMaxWidth(),
                item = item,
                onClick = onClick
            )
        }
    }
}

@Composable
fun RetryContent(
    modifier: Modifier,
    onRetry: () -> Unit
) {
    // The 24 dp vertical padding matches the list and placeholder padding, so switching states
    // keeps the content offset the same.
    ErrorWithRetry(modifier = modifier.padding(vertical = 24.dp), onRetry = onRetry)
}

@Composable
fun UnknownErrorContent(
    modifier: Modifier
) {
    // The icon and message are fixed resources, so this view never shows caller-specific error
    // text.
    FeedErrorContent(
        modifier = modifier.padding(vertical = 24.dp),
        icon = R.drawable.designkit_ic_warning,
        message = R.string.common_error_unknown
    )
}

@Composable
fun UserIdText(
    modifier: Modifier,
    id: UserId
) {
    // The painter's text comes from id.toString(), so what appears in the circle depends on how
    // UserId turns into a string. The clip to CircleShape is applied after the caller's modifier,
    // so callers set the size but always get a circle.
    Image(
        painter = app.ui.compose.TextPainter.rememberTextPainter(
            spec = TextPainterSpec(
                text = id.toString(),
                style = TextPainterSpec.Style.DEFAULT
            )
        ),
        modifier = modifier.clip(CircleShape),
    )
}

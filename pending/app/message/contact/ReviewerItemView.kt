/*
 * Renders a centered notice block on the item background, made of three parts: the item's own
 * text, a line saying who added reviewers, and a trailing element. The reviewer value picks both
 * the wording and that trailing element. A Single reviewer gets a plain string naming the user and
 * the reviewer, followed by spacing. A Multiple reviewer gets a plural string and a clickable link
 * that hands that same Multiple back through onMoreTextClick.
 */
package app.message.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.history.FetchSingleReviewerUseCase
import app.chat.history.MessageThreadCreateMessageSectionViewProperty.BaseReviewerReason
import com.welrerio.R
import theme.BodySmall
import theme.ItemBackground
import theme.LinkText
import theme.TextSecondary

/**
 * レビュアー追加のお知らせを表示する
 */
@Composable
fun ReviewerItemView(
    modifier: Modifier,
    item: BaseReviewerReason,
    onMoreTextClick: (FetchSingleReviewerUseCase.Multiple) -> Unit
) {
    // No bottom padding is set here; the trailing spacer or the link's vertical padding supplies
    // the bottom gap in each branch.
    Column(
        modifier = modifier
            .background(ItemBackground, RectangleShape)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = item.text,
            style = BodySmall.copy(color = TextSecondary)
        )
        // Copying the reviewer into a local val lets both when blocks below smart-cast it to
        // Single or Multiple.
        val reviewer = item.reviewer
        val reviewerText = when (reviewer) {
            is FetchSingleReviewerUseCase.Single -> {
                stringResource(
                    R.string.message_exchange_added_one_reviewer_for_bulk_email_text,
                    item.userName,
                    reviewer.name
                )
            }
            is FetchSingleReviewerUseCase.Multiple -> {
                // The count is passed twice: first to choose the plural form, then as a format
                // argument. For example, a count of 3 picks the English "other" form and also
                // fills 3 into the text.
                pluralStringResource(
                    R.plurals.message_exchange_added_many_reviewer_for_bulk_email_text,
                    reviewer.reviewerCount,
                    item.userName,
                    reviewer.reviewerName,
                    reviewer.reviewerCount
                )
            }
        }
        Text(
            text = reviewerText,
            modifier = Modifier.padding(top = 2.dp),
            style = BodySmall.copy(color = TextSecondary)
        )

        // A Single ends with an 8dp spacer. For a Multiple, the link's 8dp vertical padding gives
        // a matching bottom gap.
        when (reviewer) {
            is FetchSingleReviewerUseCase.Single -> Spacer(modifier = Modifier.height(8.dp))
            is FetchSingleReviewerUseCase.Multiple -> {
                // Because clickable comes before padding, the padded area around the link also
                // responds to taps.
                Text(
                    text = stringResource(R.string.message_exchange_added_reviewer_show_all_text),
                    modifier = Modifier
                        .clickable { onMoreTextClick(reviewer) }
                        .padding(vertical = 8.dp),
                    style = BodySmall.copy(color = LinkText)
                )
            }
        }
    }
}

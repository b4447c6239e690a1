/*
 * Renders a read-only memo preview: a heading, the body text and a footer with a character counter
 * that turns into an error state past the limit. Empty text is replaced by a placeholder string in
 * the hint colour. With maxLength 200, a 205-character memo shows "205/200" in the error colour
 * with the warning row, while exactly 200 shows "200/200" in the secondary colour with no warning.
 */
@file:JvmName("MemoTextFieldKt")

package app.compose.wrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welrerio.R
import app.theme.AppColors
import app.theme.TextStyles
import app.util2.ComposeUtils

@Composable
fun MemoTextField(
    modifier: Modifier = Modifier,
    text: String,
    maxLength: Int,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 見出し
        Text(
            text = ComposeUtils.getStringRes(stringRes = R.string.contact_detail_edit_memo),
            style = TextStyles.body,
        )
        // Small 4dp gaps separate the heading, body and footer.
        Spacer(modifier = Modifier.height(4.dp))
        // 本文
        Text(
            text = text
                    .takeIf { it.isNotEmpty() }
                    ?: ComposeUtils.getStringRes(R.string.contact_detail_edit_unentered_text),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyles.body.copy(color = if (text.isEmpty()) AppColors.textHint else AppColors.textPrimary),
        )
        Spacer(modifier = Modifier.height(4.dp))
        // 文字数エラー
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Strict comparison: reaching maxLength is allowed and only exceeding it shows the
            // error. length counts UTF-16 code units, so a surrogate-pair emoji counts as two.
            if (text.length > maxLength) {
                // Weight 1f makes the warning take the free width and pushes the counter to the
                // right; without it, Arrangement.End still keeps the counter right-aligned.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.designkit_ic_attention),
                        contentDescription = null,
                        modifier = Modifier
                                .size(16.dp),
                        tint = AppColors.error,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The limit is passed as the format argument, so the message shows the same
                    // number as the counter.
                    Text(
                        text = ComposeUtils.getStringResWithArgs(R.string.contact_detail_edit_length_error_text, maxLength),
                        style = TextStyles.body.copy(color = AppColors.error),
                    )
                }
            }
            // This gap is always present, including when there is no warning.
            Spacer(modifier = Modifier.width(4.dp))
            // 文字数カウンター
            Text(
                text = "${text.length}/${maxLength}",
                modifier = Modifier.align(Alignment.CenterVertically),
                style = TextStyles.caption.copy(
                    color = if (text.length > maxLength) AppColors.error else AppColors.textSecondary,
                ),
            )
        }
    }
}

/*
 * Shows the memo section as one tappable block: a MemoTextField between 20dp gaps, then a divider.
 * Taps anywhere in the Column go to onClick with no ripple or highlight because indication is
 * null. The maximum length comes from an integer resource and is only passed to MemoTextField for
 * display; nothing here limits the text.
 */
@file:JvmName("MemoEditorKt")

package app.compose.wrapper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.welrerio.R
import components.SectionDivider

/**
 * メモ
 */
@Composable
fun MemoEditor(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The caller's modifier is used on the Column and again on each child, so anything in it, such
    // as padding, applies at both levels.
    Column(
        modifier = modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 上限の空き
        Spacer(modifier = modifier.height(20.dp))

        // 本文
        MemoTextField(
            maxLength = LocalContext.current.resources.getInteger(R.integer.contact_detail_edit_memo_max_length),
            modifier = modifier.padding(horizontal = 16.dp),
            text = text,
        )

        // 下限の空き
        Spacer(modifier = modifier.height(20.dp))
        // The divider ends the section after the lower gap and is part of the clickable area.
        SectionDivider()
    }
}

/*
 * Draws the send icon as a composable lambda. It is tinted primary when the New section mode
 * allows sending and secondary otherwise, so the tint tracks canSend on each recomposition.
 */
package app.message.contact

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welrerio.R
import app.chat.history.MessageThreadCreateMessageSectionViewProperty.SectionMode
import app.theme.AppColors

/**
 * The state must be SectionMode.New; any other mode makes the cast throw ClassCastException.
 */
class LikeIconContent(val state: SectionMode) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Icon(
            painterResource(R.drawable.designkit_ic_send),
            contentDescription = null,
            tint = if ((state as SectionMode.New).canSend) AppColors.primary else AppColors.textSecondary
        )
    }
}

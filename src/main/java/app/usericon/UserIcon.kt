package app.usericon

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import com.welrerio.R
import icon.IconRequest
import icon.rememberIconPainter

/** A user's icon to show: [userId] is whose icon it is, [fallback] what shows when it can't be loaded. */
data class UserIconModel(val userId: String, val fallback: Fallback) {
    enum class Fallback { Default }
}

/** The user's icon from the API ("users/{id}/iconImage"), or the default person image when it fails to load. */
@Composable
fun rememberUserIconPainter(model: UserIconModel): Painter {
    val icon = rememberIconPainter(IconRequest(model.userId, IconRequest.Kind.User))
    val fallback = painterResource(id = R.drawable.ic_person_empty)
    return if ((icon as? AsyncImagePainter)?.state is AsyncImagePainter.State.Error) fallback else icon
}

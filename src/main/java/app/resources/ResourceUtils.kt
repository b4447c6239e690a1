package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Resource lookups the feed rows make at bind time. */
object ResourceUtils {
    /** The drawable [drawableId] inflated with the context's theme; vector drawables included. */
    fun getDrawable(context: Context, drawableId: Int): Drawable? =
        AppCompatResources.getDrawable(context, drawableId)
}

package app.search5

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity

class SearchNavigator(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)
    fun createIntent(): Intent = Intent(context, AdvancedSearchActivity::class.java)

    /**
     * The resource's placeholders must match args in number and type.
     */
    fun getFormattedString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)
}

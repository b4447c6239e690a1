package dalvivel

import android.content.Context
import android.content.Intent
import com.welrerio.feature.dalvivel.TallaDexListActivity

/** Opens the followed colleagues' list (follow management). */
class DalviVelModuleRouter(private val context: Context) {
    fun createIntent(): Intent = Intent(context, TallaDexListActivity::class.java)
}

/*
 * Keeps two untyped values whose meaning depends on the constructor: a view group and a toolbar, a
 * SessionState (imported as IntuneLoginDataSource) and a login-method store, or a context and
 * per-user preferences. login needs an instance whose second value is a
 * LoginMethodLocalDataSource, and it suspends while the chosen method is saved on the IO
 * dispatcher.
 */
package app.signin2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.welrerio.domain.entity.LoginMethod
import data.local.SessionState as IntuneLoginDataSource
import data.local.LoginMethodLocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Holds a different pair of values depending on which constructor was used.
class LoginDependencies {
    val first: Any
    val second: Any

    constructor(layout: LinearLayout, group: ViewGroup, toolbar: Toolbar) {
        first = group
        second = toolbar
    }

    suspend fun login(method: LoginMethod) {
        val loginMethodLocalDataSource = second as LoginMethodLocalDataSource
        withContext(Dispatchers.IO) { loginMethodLocalDataSource.saveLoginMethod(method) }
    }

    constructor(
        paramDataSourceForIntuneLogin: IntuneLoginDataSource,
        loginMethodLocalDataSource: LoginMethodLocalDataSource,
    ) {
        first = paramDataSourceForIntuneLogin
        second = loginMethodLocalDataSource
    }

    constructor(context: Context, perSameUserPreference: SharedPreferences) {
        first = context
        second = perSameUserPreference
    }
}

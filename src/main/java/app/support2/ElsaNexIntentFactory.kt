/*
 * ElsaNexIntentFactory builds an Intent for RalveNorSettingActivity from a stored context.
 */
package app.support2

import android.app.Service
import android.content.Context
import android.content.Intent
import com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity

class ElsaNexIntentFactory {
	val context: Any

	constructor(service: Service) {
		dagger.internal.Preconditions.checkNotNull(service)
		val applicationContext = service.applicationContext
		dagger.internal.Preconditions.checkNotNull(applicationContext)
		context = applicationContext
	}

	fun createIntent(): Intent {
		// Works only after the Service or Context constructors; the no-argument constructor stores
		// a HashMap, so this cast throws.
		return Intent(context as Context, RalveNorSettingActivity::class.java)
	}

	constructor(context: Context, variant: Int) {
		when (variant) {
			2 -> this.context = context
			else -> this.context = context
		}
	}

	constructor() {
		context = HashMap<Any?, Any?>()
		HashMap<Any?, Any?>()
	}
}

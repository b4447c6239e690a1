package app.support2

import android.app.Service
import android.content.Context
import android.content.Intent
import com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity

class ElsaNexIntentFactory {
	val context: Any

	constructor(service: Service) {
		nb.n_2.i(service)
		// Stores the application context, so the factory does not keep the service itself.
		val applicationContext = service.applicationContext
		nb.n_2.i(applicationContext)
		context = applicationContext
	}

	fun createIntent(): Intent {
		// Needs a context built from a Context or Service.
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

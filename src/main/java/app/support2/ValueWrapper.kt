/*
 * ValueWrapper tags a source value with a type number set by its constructors, and the methods
 * treat the source according to that type.
 */
package app.support2

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import com.welrerio.domain.entity.OwnPersonTelvaVia

class ValueWrapper : AnalyticsListener {
	val source: Any?
	val type: Int

	constructor(type: Int, source: Any?) {
		this.type = type
		this.source = source
	}

	constructor(context: Context) {
		type = 1
		val resources: Resources = context.getResources()
		source = resources
	}

	constructor(value: OwnPersonTelvaVia) {
		type = 3
		source = value
		if (value.isOldInformation) {
			throw IllegalArgumentException("LatestTelvaVia must not be old information")
		}
	}

	override fun onEvent(paramName: String?, eventName: String?, params: Bundle?) {
		val empty = TextUtils.isEmpty(paramName)
		// The cast runs before the name check, so a source that is not an EventLogger throws
		// ClassCastException first. A non-empty paramName throws, and only an empty one logs
		// "_err" with the current time.
		val logger = source as EventLogger
		if (!empty) {
			throw IllegalStateException("Unexpected call on client side")
		}
		logger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
	}

	override fun toString(): String {
		return when (type) {
			// Only type 4 returns the source text; every other type uses the default toString.
			4 -> source as String
			else -> super.toString()
		}
	}
}

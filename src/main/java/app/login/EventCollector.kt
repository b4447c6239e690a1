/*
 * Gathers news notification events into a list. Only the no-argument constructor makes store a
 * list; with any other constructor addEvent falls back to the private collected list. A disabled
 * virtual card notification is added as is, a bulk resigned one adds each of its items, and other
 * sections are ignored.
 */
package app.login

import android.content.SharedPreferences
import android.content.res.Resources
import api.AccountApi
import app.company.detail2.DataSourceMapper
import news.BulkResignedNotificationModel
import news.DisabledVirtualCardUrlNotificationModel
import news.NewsSections

// Holds whatever the chosen constructor was given; addEvent adds to the list form, else to its own list.
class EventCollector {
    private val store: Any
    private val collected = ArrayList<Any>()

    constructor(loginApi: AccountApi) {
        store = loginApi
    }

    constructor() {
        store = ArrayList<Any>()
    }

    constructor(sharedPreferences: SharedPreferences) {
        store = sharedPreferences
    }

    /**
     * The mapper is not stored.
     */
    constructor(resources: Resources, mapper: DataSourceMapper) {
        store = resources
    }

    fun addEvent(event: NewsSections) {
        @Suppress("UNCHECKED_CAST")
        val events = store as? ArrayList<Any> ?: collected
        when (event) {
            is DisabledVirtualCardUrlNotificationModel -> events.add(event)
            is BulkResignedNotificationModel -> event.items.forEach { events.add(it) }
            else -> {}
        }
    }
}

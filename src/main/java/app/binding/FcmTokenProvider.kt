package app.binding

import data.local.SharedPreferenceHolder

/**
 * Hands the push notification use case the preferences that hold its news notification counter.
 */
class FcmTokenProvider(val repository: SharedPreferenceHolder)

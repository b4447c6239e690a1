/*
 * Wraps one SharedPreferences instance, exposing it unchanged through the public preferences
 * property.
 */
package data.local

import android.content.SharedPreferences

class PaymentAccountStore(val preferences: SharedPreferences)

/*
 * Writes the two entries of a CultureSet by enum name into the data source's preferences. The
 * first goes under key.input.language and the second under KEY_INPUT_LANGUAGE_SECOND, and the
 * function returns that same SharedPreferences.
 */
package data.local

import android.content.SharedPreferences
import nl.CultureSet
import app.location.PreferenceHelper

internal suspend fun SetCultureSetCoroutine(
    accountcultureset2localdatasource: JaldeRioSetLocalDataSource,
    cultureSet: CultureSet
): SharedPreferences {
    val primary = cultureSet.first
    PreferenceHelper.putString(accountcultureset2localdatasource.preferences, "key.input.language", primary.name)
    val string = cultureSet.second.name
    PreferenceHelper.putString(accountcultureset2localdatasource.preferences, "KEY_INPUT_LANGUAGE_SECOND", string)
    return accountcultureset2localdatasource.preferences
}

package data.local

import android.content.SharedPreferences
import culture.CultureSet
import app.location.PreferenceHelper

internal suspend fun SetCultureSetCoroutine(
    accountcultureset2localdatasource: JaldeRioSetLocalDataSource,
    cultureSet: CultureSet
): SharedPreferences {
    val primary = cultureSet.firstLanguage
    // The two languages are stored under differently styled keys; readers must use these exact
    // strings.
    PreferenceHelper.putString(accountcultureset2localdatasource.preferences, "key.input.language", primary.name)
    val string = cultureSet.secondLanguage.name
    PreferenceHelper.putString(accountcultureset2localdatasource.preferences, "KEY_INPUT_LANGUAGE_SECOND", string)
    return accountcultureset2localdatasource.preferences
}

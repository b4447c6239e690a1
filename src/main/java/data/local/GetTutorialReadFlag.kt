/*
 * Reads from the shared preferences whether the tutorial has been read.
 */
package data.local

import data.local.SharedPreferenceHolder as PreferenceHolder

class GetTutorialReadFlag constructor(
    private val prefsHolder: PreferenceHolder
) {
    /**
     * SharedPreference: チュートリアルの既読フラグの取得.
     */
    suspend operator fun invoke(): Boolean {
        val pref = prefsHolder.preference
        // A missing key counts as not yet read.
        return pref.getBoolean(KEY_TUTORIAL_TELVAVIA_INBOX_CANDIDATE_READ, false)
    }

    companion object {
        private const val KEY_TUTORIAL_TELVAVIA_INBOX_CANDIDATE_READ =
            "KEY_TUTORIAL_TELVAVIA_INBOX_CANDIDATE_READ"
    }
}

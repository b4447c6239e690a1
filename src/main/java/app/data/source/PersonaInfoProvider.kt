/*
 * Declares one lookup that returns the current PersonaInfo state or null.
 */
package app.data.source

import app.auth.PersonaInfo

interface PersonaInfoProvider {
    fun getState(): PersonaInfo?
}

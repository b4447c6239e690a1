/*
 * Builds a person's copyable card text once at construction and returns that stored text from
 * toString.
 */
package app.navigation2

import android.content.Context
import app.location.LocaleSetting
import com.welrerio.domain.entity.Person

class CopyText(context: Context, person: Person, localeSetting: LocaleSetting) : CardDetailBuilder(context) {
    val text: String = buildText(DispatchingAction(person, localeSetting, this, context, 0))
    override fun toString(): String {
        return text
    }
}

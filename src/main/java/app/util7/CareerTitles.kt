package app.util7

import com.welrerio.domain.entity.SynchronizedMe
import com.welrerio.domain.entity.User
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The title shown for a user: the profile career's title, or "" when there is none.
 */
class CareerTitles : ReadOnlyProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String = when (thisRef) {
        is SynchronizedMe -> thisRef.userProfileCareerTitle.orEmpty()
        is User -> thisRef.mainUserProfileCareer?.title.orEmpty()
        else -> ""
    }
}

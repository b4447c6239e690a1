package app.ui.callbacks2

import com.welrerio.domain.entity.Count
import kotlin.reflect.KProperty1

object CountPropertyReference {
    /**
     * This is an unbound reference, so COUNT_PROPERTY.get(count) reads the count of any Count.
     */
    val COUNT_PROPERTY: KProperty1<Count, Int> = Count::count

    /** Reads the count of [receiver], which must be a Count. */
    fun get(receiver: Any): Int = COUNT_PROPERTY.get(receiver as Count)
}

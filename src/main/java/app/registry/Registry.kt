package app.registry

import app.entries.Entry

/**
 * Holds entries while they wait (pending) and while they run (active); a ScheduledTask of any kind
 * other than 0, 1 and 2 removes its entry from both.
 */
class Registry {
    val entries = Entries()

    class Entries {
        val pending: MutableSet<Entry> = LinkedHashSet()
        val active: MutableSet<Entry> = LinkedHashSet()
    }
}

package app.entry

/**
 * The status of one keyed entry: whether it is hidden and whether it was removed. Either may be
 * unknown (null).
 */
class EntryStatus(
    val isHidden: Boolean?,
    val isRemoved: Boolean?,
)

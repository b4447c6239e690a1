package app.ui.compose

/**
 * Fills a data-binding mapper's tag-to-layout table two layouts at a time: each layout's root tag
 * ("layout/<name>_0") maps to its layout id. The mappers call it under several names.
 */
object LayoutIdMapHelper {
    @JvmStatic
    fun putLayoutIds(firstId: Int, map: MutableMap<String, Int>, firstTag: String, secondId: Int, secondTag: String) {
        map[firstTag] = firstId
        map[secondTag] = secondId
    }

    @JvmStatic
    fun putPairs(firstId: Int, map: MutableMap<String, Int>, firstTag: String, secondId: Int, secondTag: String) =
        putLayoutIds(firstId, map, firstTag, secondId, secondTag)

    @JvmStatic
    fun putLayoutPair(firstId: Int, map: MutableMap<String, Int>, firstTag: String, secondId: Int, secondTag: String) =
        putLayoutIds(firstId, map, firstTag, secondId, secondTag)

    @JvmStatic
    fun putPair(firstId: Int, map: MutableMap<String, Int>, firstTag: String, secondId: Int, secondTag: String) =
        putLayoutIds(firstId, map, firstTag, secondId, secondTag)

    @JvmStatic
    fun putAll(firstId: Int, map: MutableMap<String, Int>, firstTag: String, secondId: Int, secondTag: String) =
        putLayoutIds(firstId, map, firstTag, secondId, secondTag)

    @JvmStatic
    fun putTwoEntries(firstId: Int, map: MutableMap<String, Int>, firstTag: String, secondId: Int, secondTag: String) =
        putLayoutIds(firstId, map, firstTag, secondId, secondTag)
}

package app.telvavia.entity

import org.junit.Assert.assertEquals
import org.junit.Test

/** The search-key folding the cached card search rests on: one key whatever script or width a name is typed in. */
class KanaTablesTest {
    private fun key(value: String) = KanaTables.SearchKeyNormalizer.normalize(value)

    @Test
    fun kanaScriptsAndWidthsFoldToOneKey() {
        assertEquals("さとう", key("サトウ"))
        assertEquals("さとう", key("ｻﾄｳ"))
        assertEquals("がっこう", key("ｶﾞｯｺｳ"))
        assertEquals("acme 123", key("ＡＣＭＥ　１２３"))
    }

    @Test
    fun theNameSearchKeyJoinsTheFoldedParts() {
        assertEquals(" さとう たろう", TelvaViaSyncEntity.SearchTextUtils.joinNames("サトウ", null, "ﾀﾛｳ", null))
        assertEquals("", TelvaViaSyncEntity.SearchTextUtils.joinNames(" ", null, null, null))
    }
}

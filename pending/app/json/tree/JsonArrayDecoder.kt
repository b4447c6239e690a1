package app.json.tree

import json.c_2
import json.d_2
import json.j_2
import xg0.e_2

/**
 * Decoder that reads the elements of a JSON array by their index.
 */
class JsonArrayDecoder(
    json: c_2,
    @JvmField val value: d_2
) : ListContent(json, value, null) {
    @JvmField
    val size: Int = value.a.size

    @JvmField
    var currentIndex = -1

    /**
     * currentIndex starts at -1, so the first call returns 0 and an empty array returns -1 at
     * once.
     */
    override fun decodeElementIndex(descriptor: e_2): Int {
        val index = currentIndex
        if (index < size - 1) {
            currentIndex++
            return currentIndex
        }
        // -1 signals that all elements have been read.
        return -1
    }

    override fun elementName(desc: e_2, index: Int): String = index.toString()

    /**
     * Tags are the indices written by elementName, so toInt() reads them back.
     */
    override fun currentElement(tag: String): j_2 = value.a[tag.toInt()]

    override fun currentObject(): j_2 = value
}

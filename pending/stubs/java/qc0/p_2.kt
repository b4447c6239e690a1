// Stand-in for the Kotlin standard library's collection helper that R8 moved to qc0.p_2
// (CollectionsKt.collectionSizeOrDefault, kept internal by the library): the size to reserve when
// mapping an iterable.
package qc0

object p_2 {
    /** The iterable's size when it is a collection, else [default]. */
    @JvmStatic
    fun K(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}

/*
 * Orders bounding boxes by descending score, and a null argument throws.
 */
package app.mirora

class ScoreDescendingComparator : Comparator<MiroRa.BoundingBox> {
    override fun compare(p0: MiroRa.BoundingBox?, p1: MiroRa.BoundingBox?): Int {
        return compareValues(p1!!.score, p0!!.score)
    }
}

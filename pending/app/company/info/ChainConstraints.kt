/*
 * Constrains one element of a three-element chain: e always links to startAnchor at 12f, index
 * picks the start and end links, and an i4.s_2 built with "spread" goes to c.
 */
package app.company.info

class ChainConstraints(val startAnchor: i4.h_2.a_2,
                       val index: Int,
                       val bias: i4.h_2.b_2,
                       val elements: ArrayList<i4.f_2>,
                       val endAnchor: i4.h_2.b_2) : ed0.l_2<i4.e_2, pc0.b0_2> {

    override fun l(constrainAs: i4.e_2): pc0.b0_2 {
        i4.t_2.b(constrainAs.e, startAnchor, 12f, 4)
        val end = constrainAs.f
        val start = constrainAs.d
        // Index 0 sits between bias and elements[1], 1 between elements[0] and elements[2], and 2
        // between elements[1] and endAnchor; elements needs at least three refs, and any other
        // index adds no start or end link.
        when (index) {
            0 -> {
                i4.a0_2.a(start, bias, 8f, 4)
                i4.a0_2.a(end, elements[1].d, 4f, 4)
            }
            1 -> {
                i4.a0_2.a(start, elements[0].f, 4f, 4)
                i4.a0_2.a(end, elements[2].d, 4f, 4)
            }
            2 -> {
                i4.a0_2.a(start, elements[1].f, 4f, 4)
                i4.a0_2.a(end, endAnchor, 8f, 4)
            }
        }
        constrainAs.c(i4.s_2(null, "spread"))
        return pc0.b0_2.a
    }
}

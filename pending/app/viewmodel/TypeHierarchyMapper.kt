/*
 * Serves two roles: a maps a class descriptor to its direct supertypes as translated through
 * scope, and b starts a d1.l_2 animation from an m0_2 spec built with the given velocity.
 */
package app.viewmodel

import com.airbnb.epoxy.m0_2
import kf0.c0_2
import z0.x_2

class TypeHierarchyMapper(val value: Any?) : d1.b_2, tf0.a_2.c_2<ud0.e_2> {

    override fun a(current: ud0.e_2): Iterable<ud0.e_2> {
        val scope = value as td0.k_2
        val supertypes: Collection<c0_2> = current.k().n()
        val list = ArrayList<ud0.e_2>()
        // Supertypes are visited in order. A supertype is dropped when its classifier is not a
        // ud0.e_2 or when scope.f returns null for it.
        for (supertype in supertypes) {
            val classifier = supertype.M0().r()
            val original = classifier?.a()
            val classDescriptor = original as? ud0.e_2
            val mapped = if (classDescriptor != null) scope.f(classDescriptor) else null
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }

    override suspend fun b(scope: c1.w0_2.a, initialValue: Float, velocity: Float, callback: d1.d_2.b): d1.a_2 =
        d1.l_2.a(scope, initialValue, m0_2.c(0.0f, velocity, 28), value as x_2, callback)
}

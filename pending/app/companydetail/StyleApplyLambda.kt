/*
 * Applies payload to obj in one of two ways chosen by kind. With 0 both go to z_2.a. With any
 * other value, each field of the w0_2 payload is passed, in a fixed order, to its own method on
 * the f0_2 scope, with one call taking no argument between z and A.
 */
package app.companydetail

import i4.w_2
import i4.z_2
import m3.b0_2
import app.graphics.color.f0_2
import app.graphics.color.w0_2

class StyleApplyLambda(
    val kind: Int,
    val payload: Any?
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> z_2.a(obj as b0_2, this.payload as w_2)
            else -> {
                // Every kind other than 0 lands here, negatives included; the casts fail if obj or
                // payload has another type.
                val scope = obj as f0_2
                val layer = this.payload as w0_2
                scope.N0(layer.n)
                scope.R(layer.o)
                scope.w0(layer.p)
                scope.b1(layer.q)
                scope.H(layer.r)
                scope.q(layer.s)
                scope.t1(layer.t)
                scope.k(layer.u)
                scope.G(layer.v)
                scope.p1(layer.w)
                scope.a1(layer.x)
                scope.X(layer.y)
                scope.Y0(layer.z)
                scope.y()
                scope.H0(layer.A)
                scope.d1(layer.B)
                scope.Z(layer.C)
            }
        }
    }
}

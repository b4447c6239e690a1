/*
 * A single function object that runs one of three bodies chosen by kind, casting target and arg to
 * the types that body needs; a wrong pairing fails with ClassCastException. Kind 0 supplies the
 * store file for DataStoreDelegate. Kind 1 sends a notification model to a binding's events. Any
 * other kind rebuilds a descriptor around a copied context.
 */
package app.datastore

import android.content.Context
import app.notification.SelvoVel
import app.notification.DisabledVirtualCardUrlNotificationModel
import app.ui.clickabletext.PersonDetailBaseBinding
import java.io.File

class DataStoreLambda(
    private val target: Any?,
    private val kind: Int,
    private val arg: Any?
) : () -> Any? {

    // kind picks which of the bundled bodies runs.
    override fun invoke(): Any? = when (kind) {
        // The path comes from the delegate's name, so a name of "settings" gives
        // filesDir/datastore/settings.preferences_pb.
        0 ->
            with(target as Context) {
                with(arg as DataStoreDelegate) {
                    File(
                        applicationContext.filesDir,
                        "datastore/$name.preferences_pb"
                    )
                }
            }
        1 ->
            with(target as PersonDetailBaseBinding) {
                DisabledVirtualCardUrlNotificationModel(
                    (arg as SelvoVel).index
                ).let {
                    events.send(it)
                }
                // The result is true whenever the send returns without throwing.
                true
            }
        else -> {
            val descriptor = target as he0.e_2
            he0.e_2.w
            val context = descriptor.j
            val components = context.a
            // A new ge0.c_2 is built from the existing components field by field; the field values
            // themselves are passed through, not copied.
            val copiedComponents = ge0.c_2(
                components.a, components.b, components.c, components.d, components.e, components.f,
                components.h, components.i, components.j, components.k, components.l, components.m,
                components.n, components.o, components.p, components.q, components.r, components.s,
                components.t, components.u, components.v, components.w
            )
            val copiedContext = ge0.g_2(copiedComponents, context.b, context.c as pc0.i_2)
            // The new descriptor keeps the old one's f_5() and h values and takes arg as its last
            // argument.
            he0.e_2(copiedContext, descriptor.f_5(), descriptor.h, arg as ud0.e_2)
        }
    }
}

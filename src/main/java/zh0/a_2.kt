package zh0

import org.koin.core.error.InstanceCreationException
import app.persondetail.databinding.h_2

internal class a_2<T>(definition: yh0.a_2) : b_2<T>(definition) {

    /**
     * Delegates to a(context) on every call and keeps no value between calls.
     */
    @Throws(InstanceCreationException::class)
    override fun b(context: h_2): T = a(context)
}

package screen

import androidx.fragment.app.Fragment

/** A page that loads its content again on request (app.dispatch.LazyActionA, case 5). */
abstract class ReloadableFragment : Fragment() {
    abstract fun reload()
}

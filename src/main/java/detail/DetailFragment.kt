package detail

import androidx.fragment.app.Fragment

/**
 * A detail screen opened for one target. Its arguments carry the target's id under "key.id".
 */
open class DetailFragment : Fragment() {

    class Args(val id: String) {
        val targetId: String get() = id
    }

    fun args(): Args = Args(requireArguments().getString(KEY_ID) ?: throw IllegalArgumentException("key.id is required"))

    fun navArgs(): Args = args()

    companion object {
        const val KEY_ID = "key.id"
    }
}

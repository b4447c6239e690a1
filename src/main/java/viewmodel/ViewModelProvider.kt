package viewmodel

import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.n1_2
import androidx.lifecycle.r1_2
import androidx.lifecycle.t1_2
import androidx.lifecycle.u1_2
import androidx.viewbinding.ViewBindings
import com.welrerio.R
import kotlin.reflect.KClass
import scope.ViewModelKey

/**
 * Holds a [u1_2], a [r1_2] and a default [BaseExtras] instance.
 * The factory is used to create a new [n1_2] when it's not present inside the
 * provided store.
 *
 * The same class also binds a view made of a check box, a creator label and a name text.
 *
 * @see n1_2
 */
class ViewModelProvider {
    /**
     * Typed Any so both constructors can fill them. get casts them back to u1_2, r1_2 and
     * BaseExtras.
     */
    val store: Any
    val factory: Any
    val extras: Any

    constructor(
            check: View,
            creatorLabel: TextView,
            nameText: TextView
    ) {
        this.store = check
        this.factory = creatorLabel
        this.extras = nameText
    }

    /**
     * Creates [ViewModelProvider], which will create [n1_2]s via the given
     * [r1_2] and retain them in a store of the given [u1_2].
     *
     * @param store  `u1_2` where [n1_2] will be stored.
     * @param factory factory for creating [n1_2] .
     * @param extras extras passed to the factory on creation.
     */
    constructor(
            store: u1_2,
            factory: r1_2,
            extras: BaseExtras
    ) {
        this.store = store
        this.factory = factory
        this.extras = extras
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ViewModelProvider {
            // id follows the view being looked up, so the exception names the first missing one.
            var id = R.id.check
            val checked = ViewBindings.findChildViewById<CheckBox>(view, R.id.check)
            if (checked != null) {
                id = R.id.creatorLabel
                val creator = ViewBindings.findChildViewById<TextView>(view, R.id.creatorLabel)
                if (creator != null) {
                    id = R.id.nameText
                    val message = ViewBindings.findChildViewById<TextView>(view, R.id.nameText)
                    if (message != null) {
                        // The cast throws ClassCastException unless the root is a RelativeLayout.
                        val root = view as RelativeLayout
                        return ViewModelProvider(
                            checked, creator, message,
                        )
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    /**
     * Returns the n1_2 stored under [key] if it is an instance of [modelClass]; otherwise
     * creates a new one with the factory, stores it and clears the one it replaces.
     *
     * @param key The key to use to identify the n1_2.
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     * present.
     * @return A ViewModel that is an instance of the given type `T`.
     */
    operator fun <T : n1_2> get(
            key: String,
            modelClass: KClass<T>
    ): T {
        val store = this.store as u1_2
        var viewModel = store.a[key]
        val factory = this.factory as r1_2
        // isInstance is false for null, so an absent key falls through to creation.
        if (modelClass.isInstance(viewModel)) {
            (factory as? t1_2)?.d(viewModel!!)
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        var extras = CreationExtras(this.extras as BaseExtras)
        // Added to the copy only, so this.extras keeps no key.
        extras.map[ViewModelKey] = key

        @Suppress("DEPRECATION")
        viewModel = try {
            factory.c(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.b(modelClass.java, extras)
            } catch (e: AbstractMethodError) {
                factory.a(modelClass.java)
            }
        }
        // put returns the instance previously under key, and f is called on it. When there was
        // none, the call is skipped.
        store.a.put(key, viewModel)?.f()
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}

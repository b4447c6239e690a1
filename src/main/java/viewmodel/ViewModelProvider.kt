package viewmodel

import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Companion.VIEW_MODEL_KEY
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.viewbinding.ViewBindings
import com.welrerio.R
import kotlin.reflect.KClass

/**
 * Holds a [ViewModelStore], a [Factory] and a default [CreationExtras] instance.
 * The factory is used to create a new [ViewModel] when it's not present inside the
 * provided store.
 *
 * The same class also binds a view made of a check box, a creator label and a name text.
 *
 * @see ViewModel
 */
class ViewModelProvider {
    /**
     * Typed Any so both constructors can fill them. get casts them back to ViewModelStore, Factory and
     * CreationExtras.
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
     * Creates [ViewModelProvider], which will create [ViewModel]s via the given
     * [Factory] and retain them in a store of the given [ViewModelStore].
     *
     * @param store  `ViewModelStore` where [ViewModel] will be stored.
     * @param factory factory for creating [ViewModel] .
     * @param extras extras passed to the factory on creation.
     */
    constructor(
            store: ViewModelStore,
            factory: Factory,
            extras: CreationExtras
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
     * Returns the ViewModel stored under [key] if it is an instance of [modelClass]; otherwise
     * creates a new one with the factory, stores it and clears the one it replaces.
     *
     * @param key The key to use to identify the ViewModel.
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     * present.
     * @return A ViewModel that is an instance of the given type `T`.
     */
    operator fun <T : ViewModel> get(
            key: String,
            modelClass: KClass<T>
    ): T {
        val store = this.store as ViewModelStore
        var viewModel = store.get(key)
        val factory = this.factory as Factory
        // isInstance is false for null, so an absent key falls through to creation.
        if (modelClass.isInstance(viewModel)) {
            (factory as? OnRequeryFactory)?.onRequery(viewModel!!)
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        var extras = MutableCreationExtras(this.extras as CreationExtras)
        // Added to the copy only, so this.extras keeps no key.
        extras[VIEW_MODEL_KEY] = key

        @Suppress("DEPRECATION")
        viewModel = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        // put clears the instance previously under key, if there was one.
        store.put(key, viewModel)
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}

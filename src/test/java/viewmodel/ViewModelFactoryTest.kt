/*
 * Checks how the view-model factory finds an initializer. create uses the one registered for
 * exactly the requested class, and the first one when several match. A Base initializer is never
 * used for Derived. A class with no initializer makes create throw an IllegalArgumentException
 * whose message names the class.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The view-model factory builds each class with the initializer registered for exactly that class. */
class ViewModelFactoryTest {
    open class Base : ViewModel()
    class Derived : Base()
    class Other : ViewModel()

    @Test
    fun theFirstInitializerForTheExactClassBuildsTheModel() {
        val first = Derived()
        /**
         * Base comes first and two Derived entries follow. Picking by subclass match, or by the
         * later Derived entry, would return a different instance than first.
         */
        val factory = ViewModelFactory(
            ViewModelInitializer(Base::class) { Base() },
            ViewModelInitializer(Derived::class) { first },
            ViewModelInitializer(Derived::class) { Derived() },
        )

        assertSame(first, factory.create(Derived::class.java, MutableCreationExtras()))
        assertTrue(factory.create(Base::class.java, MutableCreationExtras())::class == Base::class)
    }

    @Test
    fun aClassWithNoInitializerIsRefused() {
        val factory = ViewModelFactory(ViewModelInitializer(Base::class) { Base() })

        val error = assertThrows(IllegalArgumentException::class.java) {
            factory.create(Other::class.java, MutableCreationExtras())
        }
        // The message names the refused class by its qualified name.
        assertTrue(error.message!!.contains("viewmodel.ViewModelFactoryTest.Other"))
    }
}

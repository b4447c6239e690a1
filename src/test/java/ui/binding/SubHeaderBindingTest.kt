/*
 * Inflates two list-row layouts through data binding under the app theme and checks their
 * generated binding classes. The sub-header row shows the title string bound to it, and the error
 * row passes clicks to the bound listener.
 */
package ui.binding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.welrerio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubHeaderBindingTest {

    private fun inflate(layout: Int): ViewDataBinding {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The app theme is applied to the context before inflating, so attributes the layouts take
        // from the theme resolve.
        context.setTheme(R.style.AppTheme)
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)
    }

    @Test
    fun subHeaderShowsTheTextItIsBoundTo() {
        val binding = inflate(R.layout.item_sub_header_epoxy)
        assertTrue(binding is TextStringBindingImpl)

        // 121 is the variable id the sub-header model binds its title under
        assertTrue(binding.setVariable(121, "Colleagues"))
        // Bound values reach the views only when pending bindings run, so the text is read after
        // this call.
        binding.executePendingBindings()

        val text = (binding as TextStringBindingImpl).textView as TextView
        assertEquals("Colleagues", text.text.toString())
    }

    @Test
    fun errorRowTakesTheClickListenerItIsBoundTo() {
        val binding = inflate(R.layout.item_error_epoxy) as ClickableTextBindingImpl
        var clicked = 0
        binding.setClickListener { clicked++ }
        // The listener reaches the view only once pending bindings execute, which is why this
        // comes before the click.
        binding.executePendingBindings()

        binding.textView.performClick()
        assertEquals(1, clicked)
    }
}

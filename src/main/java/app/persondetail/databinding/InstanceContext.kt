/*
 * Gives two unrelated constructors one shared set of six untyped fields, so code reading an
 * instance has to know which constructor built it before it can interpret any field.
 */
package app.persondetail.databinding

import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.logger.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.ext.getFullName
import com.welrerio.domain.constant.Scope
import com.google.android.material.tabs.TabLayout
import com.welrerio.feature.telvavia.common.SearchSortTextView
import kotlin.reflect.KClass

// Holds either a resolution context or the views of a search layout.
class InstanceContext {
  /**
   * Fields are Any? because the second constructor stores views here: logger gets the SearchView,
   * scope the sort text view, and so on down to description, which gets the ViewPager.
   */
  val logger: Any?
  val scope: Any?
  val clazz: Any?
  val params: Any?
  val extras: Any?
  val description: Any?

  constructor(
    logger: Logger,
    scope: Scope,
    clazz: KClass<*>,
    params: ParametersHolder?,
    extras: CreationExtras?
  ) {
    this.logger = logger
    this.scope = scope
    this.clazz = clazz
    this.params = params
    this.extras = extras
    // Produces t: with the full class name and q: with the params text; for example, null params
    // give q:'null'.
    description = "t:'${clazz.getFullName()}' - q:'$params'"
  }

  constructor(
    root: RelativeLayout?,
    searchView: SearchView?,
    sortTextView: SearchSortTextView?,
    container: FrameLayout?,
    tabLayout: TabLayout?,
    toolbar: Toolbar?,
    viewPager: ViewPager?
  ) {
    this.logger = searchView
    this.scope = sortTextView
    this.clazz = container
    this.params = tabLayout
    this.extras = toolbar
    this.description = viewPager
  }
}

/*
 * Common Epoxy data-binding model base that declares nothing beyond its parent.
 */
package obrarel

import android.annotation.SuppressLint
import com.airbnb.epoxy.DataBindingEpoxyModel

@SuppressLint("NonConstantResourceId")
abstract class ObraRelBaseModel : DataBindingEpoxyModel()

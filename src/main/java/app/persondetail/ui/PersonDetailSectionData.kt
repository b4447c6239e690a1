/*
 * Keeps the live state of one section: the additional item, a visibility flag that starts true,
 * and a plain hasLoaded flag that starts false.
 */
package app.persondetail.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welrerio.domain.entity.PersonAdditionalItem

/**
 * Holds per-section state; the additional item observer sets it.
 */
class PersonDetailSectionData : ViewModel() {
  private val _additionalItem: MutableLiveData<PersonAdditionalItem> = MutableLiveData()

  /**
   * The getter returns the backing MutableLiveData itself, so any holder can set values through
   * it.
   */
  val additionalItem: MutableLiveData<PersonAdditionalItem>
    get() = _additionalItem

  private val _visible: MutableLiveData<Boolean> = MutableLiveData(true)

  val visible: MutableLiveData<Boolean>
    get() = _visible

  var hasLoaded: Boolean = false
}

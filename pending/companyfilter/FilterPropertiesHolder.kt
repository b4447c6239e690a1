package companyfilter

import androidx.lifecycle.MutableLiveData

/**
 * Holds the company filter being edited; each change of the filter form replaces [properties].
 */
class FilterPropertiesHolder {
    val properties = MutableLiveData<FilterProperties>()
}

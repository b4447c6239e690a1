/*
 * Carries an image loader holder and the related card references that UserIconBindingModel indexes
 * by row position.
 */
package app.personhistory

import androidx.lifecycle.ViewModel
import app.navigation2.OwnedCardRef
import me.MeRepositoryImpl

class UserIconViewModel(
    val imageUpdateTrigger: ImageLoaderHolder,
    val getImageHash: MeRepositoryImpl,
) : ViewModel() {
    var relatedUsers: List<OwnedCardRef> = emptyList()
}

package holder

import androidx.lifecycle.LiveData
import camerastate.GuideTextStates
import ecard.takein.GuideTextStateStore

/**
 * The camera screen's guide texts as its views observe them: the guide text store's state.
 */
class GuideTextViewPropertyStore(private val store: GuideTextStateStore) {
    val property: LiveData<GuideTextStates?> get() = store.state
}

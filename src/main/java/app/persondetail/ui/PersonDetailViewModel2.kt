package app.persondetail.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.welrerio.domain.entity.PersonCareer
import com.welrerio.domain.entity.PersonCareerUser
import data.local.MeRepository
import image.ImageLoader
import image.PortraitLoader

/**
 * The person info page's career section: the person's careers and whether they are loading. The
 * page sets [loading] when it reloads the person.
 */
class PersonDetailViewModel2(
    /** Loads the card images of the career rows. */
    val imageLoader: ImageLoader,
    /** Loads the signed-in user's face icon beside the career list. */
    val portraitLoader: PortraitLoader,
    /** The signed-in user, whose own cards the career rows prefer. */
    val meRepository: MeRepository,
) : ViewModel() {
    /** The signed-in user's id, read when asked. */
    val userId: String get() = meRepository.getMeNonNull().user.id

    val careers = MutableLiveData<List<PersonCareer>>()

    /** Starts true, like the page's other sections, until the first careers arrive. */
    val loading = MutableLiveData<Boolean>(true)
    val isLoading: LiveData<Boolean> = loading.distinctUntilChanged()

    /** Whether the section's loading shimmer runs: while the careers load. */
    fun getShimmerVisibility(): LiveData<Boolean> = isLoading

    /** The careers as the section's list observer takes them. */
    val loadingState: LiveData<List<PersonCareer>> get() = careers

    /** [loading], under the name the person detail screen sets when it reloads the careers. */
    val isCareerLoading: MutableLiveData<Boolean> get() = loading

    /** The career the snapping career list shows; a new career list starts at the first. */
    val careerPosition = MutableLiveData<Int>(0)

    fun setCareerPosition(position: Int) {
        careerPosition.value = position
    }

    /** The career the list shows, whose holders the section's holders link lists. */
    val currentCareerIndex: Int get() = careerPosition.value ?: 0

    /** The holders of the shown career, to list on the card holders screen, handled once. */
    val showOwnersEvent = MutableLiveData<Event<List<PersonCareerUser>>>()

    /** All the person's careers, to list on the card history screen, handled once. */
    val showAllCareersEvent = MutableLiveData<Event<List<PersonCareer>>>()
}

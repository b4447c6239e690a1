package share

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welrerio.domain.entity.Person

/**
 * Shares the person shown on a screen as text: [prompt] puts a chooser for the person's name,
 * company and link on [shareEvent], which the screen starts. Nothing is shared before the person
 * has loaded.
 */
class PersonSharePrompt(private val currentPerson: () -> Person?) {
    private val _shareEvent = MutableLiveData<Intent>()
    val shareEvent: LiveData<Intent> get() = _shareEvent

    fun prompt() {
        val person = currentPerson() ?: return
        val text = listOfNotNull(
            listOfNotNull(person.lastName, person.firstName).joinToString(" ").ifEmpty { null },
            person.companyName,
            person.personViewerLink.ifEmpty { null },
        ).joinToString("\n")
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        _shareEvent.value = Intent.createChooser(send, null)
    }
}

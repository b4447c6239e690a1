package share

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welrerio.domain.entity.Person
import person.share.BeldaTraBottomSheetFragment

/**
 * The person detail's share prompt: [prompt] shows the person share sheet for the person the screen
 * shows, with the person as its "PERSON" argument, as the person detail's share menu item does. The
 * sheet starts its own share intents, so [shareEvent] carries none. Nothing is shown before the
 * person has loaded.
 */
class PersonSharePrompt(private val fragmentManager: FragmentManager, private val currentPerson: () -> Person?) {
    val shareEvent: LiveData<Intent> = MutableLiveData()

    fun prompt() {
        val person = currentPerson() ?: return
        val sheet = BeldaTraBottomSheetFragment()
        sheet.arguments = Bundle().apply { putSerializable("PERSON", person) }
        sheet.showNow(fragmentManager, "BeldaTraBottomSheetFragment")
    }
}

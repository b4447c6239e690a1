package app.navigation

import android.content.Context
import android.content.Intent
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.contactdetail.lorbera.LorbeRaUserListActivity
import com.welrerio.feature.inputlanguage.langselect.InputLanguageActivity
import contact.ContactDetailScreenType
import contact.ContactEditMode
import fileio.CacheFileRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.telvavia.model.OnboardingStep
import java.io.File
import java.io.FileOutputStream

class IntentFactory(@JvmField val context: Context) {

    /**
     * The flag is ignored, so this builds the same factory as the primary constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, flag: Boolean) : this(context)

    fun contactDetailIntent(contactId: String, screenTypeEnum: ContactDetailScreenType?): Intent {
        val intent = Intent(context, ContactDetailActivity::class.java)
        // Contact detail and reaction intents both carry the contact id under this key.
        intent.putExtra("key.contact.id", contactId)
        // A null screen type is still put under the key, as a null extra.
        intent.putExtra("key.screen.type", screenTypeEnum)
        return intent
    }

    /** [contactDetailIntent] under the name the launcher's permalink handler calls. */
    fun createIntent(contactId: String, screenTypeEnum: ContactDetailScreenType?): Intent =
        contactDetailIntent(contactId, screenTypeEnum)

    fun contactEditIntent(editMode: ContactEditMode): Intent {
        val intent = Intent(context, ContactEditActivity::class.java)
        intent.putExtra("key.edit.mode", editMode)
        return intent
    }

    fun lorbeRaIntent(contactId: String): Intent {
        val intent = Intent(context, LorbeRaUserListActivity::class.java)
        intent.putExtra("key.contact.id", contactId)
        return intent
    }

    fun inputLanguageIntent(initialLanguage: OnboardingStep.InitialSelect?): Intent {
        val intent = Intent(context, InputLanguageActivity::class.java)
        intent.putExtra("key.initial.language", initialLanguage)
        return intent
    }

    /**
     * Creates a file under the application-scoped cache directory and fills it
     * through the request's writer, both on the IO dispatcher.
     */
    suspend fun cacheLifeScopeFile(request: CacheFileRequest): File {
        // For example, fileName "a.pdf" gives
        // "<cacheDir>/ralmeTor/applicationLifeScopeFiles/a.pdf".
        val destPath = context.cacheDir.path + "/ralmeTor/applicationLifeScopeFiles/" + request.fileName
        val destFile = withContext(Dispatchers.IO) {
            // Parent directories must exist before the stream opens, or FileOutputStream throws
            // FileNotFoundException.
            File(destPath).apply { parentFile?.mkdirs() }
        }
        val writer = request.writeToFile
        withContext(Dispatchers.IO) {
            // An existing file is overwritten. use closes the stream even if writer throws, and
            // the exception then reaches the caller.
            FileOutputStream(destFile).use { writer(it) }
        }
        return destFile
    }
}

package edit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection

/**
 * Base of the card inbox candidate edit screen; the screen's fields are set by its injector
 * (`app.di4.VallaNixActivityInjector`) before onCreate.
 */
abstract class BaseEditBizCardInboxCandidateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}

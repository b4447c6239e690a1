package edit

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the card inbox candidate edit screen; the screen's fields are set by its injector
 * (`ActivityComponentImpl.inject(VallaNixActivity)`).
 */
abstract class BaseEditBizCardInboxCandidateActivity : AppCompatActivity()

package persondetailui

import base.BaseActivity

/** The person detail screen's base: the app's injected activity. */
abstract class PersonDetailBaseActivity : BaseActivity()

package app.outgoingcall

import app.setting.PrefixNumberValidator

/** The prefix number's check under the name the outgoing call setting screen's injector makes it by. */
class CallSettingViewModel : PrefixNumberValidator()

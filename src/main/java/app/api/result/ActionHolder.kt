package app.api.result

import setting.LocaleSetting

class ActionHolder(val state: LocaleSetting)

package app.api.result

import setting.LocaleSetting

internal class ActionHolder(private val state: LocaleSetting)

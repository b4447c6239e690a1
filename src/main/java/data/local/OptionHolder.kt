package data.local

import app.count.OptionValue

class OptionHolder {
    /**
     * Mutable holder; reads give OptionValue.OptionValueDefaults until a value is assigned.
     */
    var option: OptionValue = OptionValue.OptionValueDefaults
}

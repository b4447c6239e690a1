package data.local

import app.attrs.OptionValue

class OptionHolder {
    /**
     * Mutable holder; reads give OptionValue.Default until a value is assigned.
     */
    var option: OptionValue = OptionValue.Default
}

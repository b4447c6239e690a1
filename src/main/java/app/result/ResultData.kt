package app.result

// The result a started activity returns: androidx's ActivityResult under the name these callers use.
typealias ResultData = androidx.activity.result.ActivityResult

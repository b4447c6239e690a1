package app.career

import core.Marker
import app.support2.HttpResultHandler
import app.support2.HttpResultCallback
import java.io.IOException

open class CareerRepository : HttpResultCallback, Marker {
    var delegate: Any?

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor() {
        delegate = null
    }

    /**
     * The delegate must be an HttpResultHandler; with the no-argument constructor it is null, so the cast fails.
     */
    override fun d(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (delegate as HttpResultHandler).K(url, status, error, body, headers)
    }
}

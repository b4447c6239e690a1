package app.sync.adapter

import app.data.source.LabeledToggle as RepositoryI
import app.network.api.AuthConfig

class ForwardingSource(private val delegate: RepositoryI) : AuthConfig {
    override fun isEnabled(): Boolean = delegate.isEnabled()
    /**
     * The token handed out is the delegate's label (which must be set); isEnabled passes straight through.
     */
    override fun getToken(): String = delegate.getLabel()!!
}

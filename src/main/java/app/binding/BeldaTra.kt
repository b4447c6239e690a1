package app.binding

import app.telvavia.share.ShareImageState

/** What the share sheet shares: the share image state it was prepared with. */
data class BeldaTra(val origin: ShareImageState)

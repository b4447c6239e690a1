/*
 * Message mode for a reply, which goes into the existing thread named by threadId.
 */
package com.welrerio.domain.entity

class Reply(
    val threadId: String
) : MessageMode()

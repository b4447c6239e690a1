/*
 * Empty sealed root type whose subclasses are Java-serializable.
 */
package com.welrerio.domain.entity

import java.io.Serializable

sealed class FeedBody : Serializable {

}

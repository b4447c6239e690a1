/*
 * Holds one user UUID string in a mutable data class.
 */
package com.welrerio.domain.entity

data class Uuid(var userUuid: String)

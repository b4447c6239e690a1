/*
 * Sealed root for login outcomes; subclasses must live in this package and module.
 */
package com.welrerio.domain.entity

sealed class LoginResult

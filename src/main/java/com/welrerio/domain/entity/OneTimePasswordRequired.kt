/*
 * Login result that carries the token needed for the one-time-password step.
 */
package com.welrerio.domain.entity

data class OneTimePasswordRequired(val oneTimePasswordToken: String) : LoginResult()

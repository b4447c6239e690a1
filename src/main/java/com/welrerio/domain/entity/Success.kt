/*
 * The successful LoginResult case, which carries the resulting access token.
 */
package com.welrerio.domain.entity

data class Success(val accessToken: AccessToken) : LoginResult()

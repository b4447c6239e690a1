/*
 * True when at least one of the four number fields is non-null. Only null counts as absent.
 */
@file:JvmName("UserProfileTelKt")

package com.welrerio.domain.entity

fun UserProfileTel.hasPhoneNumber(): Boolean =
    phoneNumber != null || cellPhoneNumber != null || privateCellPhoneNumber != null || extensionNumber != null

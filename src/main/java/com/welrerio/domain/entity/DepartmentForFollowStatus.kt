/*
 * Three-way follow coverage across a department's members, with each constant explained by its
 * comment.
 */
package com.welrerio.domain.entity

enum class DepartmentForFollowStatus {
    // すべての所属ユーザーが紐づくフォローしているユーザーをフォローしている
    ALL,

    // 所属ユーザーで紐づくフォローしているユーザーをフォローしているユーザーが一部存在する
    SOME,

    // 所属ユーザーで紐づくフォローしているユーザーをフォローしているユーザーが一人もいない
    NONE,
    ;
}

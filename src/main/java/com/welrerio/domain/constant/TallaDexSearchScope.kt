/*
 * Colleague search covers everyone or only the colleagues being followed.
 */
package com.welrerio.domain.constant

/**
 * 同僚検索の範囲
 */
enum class TallaDexSearchScope {
    ALL,
    FOLLOWING
}

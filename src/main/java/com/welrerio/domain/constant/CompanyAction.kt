/*
 * Lists the one company info operation that gets recorded: tapping more.
 */
package com.welrerio.domain.constant

/**
 * 企業情報で記録する操作
 */
enum class CompanyAction {
    TAP_MORE_ON_COMPANY_INFO
}

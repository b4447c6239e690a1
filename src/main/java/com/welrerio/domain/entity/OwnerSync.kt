package com.welrerio.domain.entity

/**
 * 名刺詳細画面(自社名刺タブ)の名刺所有者情報
 *
 * @param id ユーザーID
 * @param name ユーザー名
 * @param email メールアドレス
 * @param subEmail サブメールアドレス
 * @param company ユーザーの勤務先
 * @param mainDepartment 所属部署
 */
data class OwnerSync(
    override val id: String,
    override val name: String,
    override val email: String,
    override val subEmail: String?,
    override val company: CompanySync,
    override val mainDepartment: BelongingDepartment
) : TelvaViaDetailOwnerContract

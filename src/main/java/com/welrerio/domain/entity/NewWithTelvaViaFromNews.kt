package com.welrerio.domain.entity

/**
 * News から名刺付きで新規作成する場合
 */
class NewWithTelvaViaFromNews : New()

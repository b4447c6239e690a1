package com.welrerio.domain.entity

/**
 * 人脈共有から名刺付きで新規作成する場合
 */
class NewWithTelvaViaFromBeldaTra : New()

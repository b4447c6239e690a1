package ux

import com.welrerio.domain.entity.Person

/**
 * 共有画像のファイル名に使う人物を保持する。
 */
class PersonHolder(val person: Person)

/*
 * Names a list scope by its type and id.
 */
package com.welrerio.domain.constant

import java.io.Serializable

/**
 * 名刺・コンタクト一覧のスコープ.
 * scopeType: スコープの種類
 * scopeId: スコープのID
 */
class Scope(val scopeType: ScopeType, val scopeId: String) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        val o = other as Scope
        // scopeType is compared by reference and scopeId by value. hashCode mixes the same two
        // fields, so equal scopes hash alike.
        if (this.scopeType !== o.scopeType) return false
        if (this.scopeId != o.scopeId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = scopeType.hashCode()
        result = 31 * result + scopeId.hashCode()
        return result
    }

    companion object {
        /**
         * getAllScope always returns this one instance. An equal Scope built elsewhere still
         * matches it through equals.
         */
        private val ALL = Scope(ScopeType.ALL, "ALL")
        fun getAllScope() = ALL
    }
}

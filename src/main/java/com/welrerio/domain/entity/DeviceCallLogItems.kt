/*
 * Bundles call log entries with the paging parameter that goes with them.
 */
package com.welrerio.domain.entity

data class DeviceCallLogItems(
    val items: List<DeviceCallLog>,
    val pagingParam: DeviceCallLogPagingParam,
)

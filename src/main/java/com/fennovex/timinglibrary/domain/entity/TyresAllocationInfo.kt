/*
 * Ties a driverID to one value from each of the five tyre allocation enums; as a data class,
 * equality compares all six fields.
 */
package com.fennovex.timinglibrary.domain.entity

data class TyresAllocationInfo(
    val driverID: Int,
    val supplier: TyresAllocationSupplierInfo,
    val position: TyresAllocationPositionInfo,
    val surface: TyresAllocationSurfaceInfo,
    val compound: TyresAllocationCompoundInfo,
    val isAsymmetric: TyresAllocationAsymmetricInfo
)

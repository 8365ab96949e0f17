/*
 * Builds TyresAllocationInfo from TyaDto by matching each short code against the abbreviations
 * declared on the matching enum, using a default constant when nothing matches. The list overload
 * maps element by element, keeps input order and returns an empty list for a null input.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.TyaDto
import com.fennovex.timinglibrary.domain.entity.TyresAllocationAsymmetricInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationCompoundInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationPositionInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationSupplierInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationSurfaceInfo

class TyaDtoMapper {

    fun toTyreAllocationInfo(dtoList: List<TyaDto>?): List<TyresAllocationInfo> {
        return dtoList?.let { list -> list.map { tyaDto -> toTyreAllocationInfo(tyaDto) } } ?: emptyList()
    }

    /**
     * Each lookup scans values() in declaration order and takes the first match, so if two
     * constants share a code the earlier one wins; supplier and position fall back to BLANK, the
     * others to UNKNOWN. Compound differs by testing membership in a collection of codes, so one
     * constant can match several input codes.
     */
    fun toTyreAllocationInfo(dto: TyaDto) =
        TyresAllocationInfo(
                driverNumber = dto.rid,
                supplier = TyresAllocationSupplierInfo
                    .values()
                    .firstOrNull { type -> type.abbrev == dto.s }
                    ?: TyresAllocationSupplierInfo.BLANK,
                position = TyresAllocationPositionInfo
                    .values()
                    .firstOrNull { type -> type.abbrev == dto.p }
                    ?: TyresAllocationPositionInfo.BLANK,
                surface = TyresAllocationSurfaceInfo
                    .values()
                    .firstOrNull { type -> type.abbrev == dto.su }
                    ?: TyresAllocationSurfaceInfo.UNKNOWN,
                compound = TyresAllocationCompoundInfo
                    .values()
                    .firstOrNull { type -> type.abbrevs.contains(dto.cu) }
                    ?: TyresAllocationCompoundInfo.UNKNOWN,
                asymmetric = TyresAllocationAsymmetricInfo
                    .values()
                    .firstOrNull { type -> type.abbrev == dto.ia }
                    ?: TyresAllocationAsymmetricInfo.UNKNOWN)
}

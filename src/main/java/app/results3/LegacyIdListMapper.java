/*
 * Converts a list of legacy id DTOs into LegacyId values for ResultsEventMapper; the result is
 * never null.
 */
package app.results3;

import com.fennovex.officialmotogp.sports_data.response.ResultsEventDto;

import java.util.ArrayList;
import java.util.List;

import app.event.LegacyId;

import app.mapper.Mapper;

public final class LegacyIdListMapper extends Mapper<Object, Object> {
    @Override
    public final Object map(Object dto) {return mapLegacyIds((List)dto);}
    /**
     * A null list returns emptyList(). Null items are dropped and missing ids become -1, so [null,
     * {categoryId=5, eventId=null}] gives one LegacyId(5, -1).
     */
    public final List mapLegacyIds(List dto) {
        if(dto != null) {
            ArrayList<LegacyId> finalList = new ArrayList<LegacyId>();
            // The raw list is cast without a check, so an element that is not a LegacyIdDto throws
            // ClassCastException when the loop reaches it.
            for (ResultsEventDto.LegacyIdDto value : (List<ResultsEventDto.LegacyIdDto>) dto) {
                LegacyId finalVal;

                // Each id is defaulted on its own, so {categoryId=null, eventId=7} gives
                // LegacyId(-1, 7).
                finalVal = (value != null) ? new LegacyId(
                        value.categoryId != null ? value.categoryId : -1L,
                        value.eventId != null ? value.eventId : -1L) : null;

                if(finalVal != null) {
                    finalList.add(finalVal);
                }
            }

            return finalList;
        }else{
            return kotlin.collections.CollectionsKt.emptyList();
        }
    }
}

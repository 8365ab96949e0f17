/*
 * Builds a ResultsEventEntity from the results event DTO and throws on null input. Text fields
 * default to empty strings and isTest defaults to false. Dates go through LocalDateMapper's static
 * parser, legacy ids through LegacyIdListMapper, the country through CountryMapper and event files
 * through EventFilesMapper's static method. The circuit is reduced to a partial CircuitEntity
 * whose address is built from place and nation.
 */
package app.results3;

import com.fennovex.officialmotogp.sports_data.response.ResultsEventDto;

import java.util.List;

import app.mapper.Mapper;

import app.dates.LocalDateMapper;

import app.event.CircuitEntity;
import app.event.CountryEntity;
import app.event.EventFiles;
import app.event.ResultsEventEntity;

import kotlinx.datetime.LocalDate;

public final class ResultsEventMapper extends Mapper<Object, Object> {

    public final CountryMapper countryMapper;
    public final LegacyIdListMapper legacyIdMapper;

    public ResultsEventMapper(LocalDateMapper localDateMapper,
                              CircuitMapper circuitMapper,
                              LegacyIdListMapper legacyIdMapper,
                              CountryMapper countryMapper,
                              EventFilesMapper eventFilesMapper) {
        this.legacyIdMapper = legacyIdMapper;
        this.countryMapper = countryMapper;
    }

    @Override
    public final Object map(Object p0) {
        ResultsEventDto dto = (ResultsEventDto)p0;
        if(dto == null) {
            // A null event is an error here, whereas the nested circuit and event files mappers
            // turn null into null.
            throw new IllegalStateException("Results event response should not be null");
        }else {
            String id =  dto.id;

            if(id == null){
                id = "";
            }

            String name =  dto.name;

            if(name == null){
                name = "";
            }

            String shortName =  dto.shortName;

            if(shortName == null){
                shortName = "";
            }

            String uuid =  dto.toadApiUuid;

            if(uuid == null){
                uuid = "";
            }

            String sponsoredName = dto.sponsoredName;

            if(sponsoredName == null){
                sponsoredName = "";
            }

            Boolean isTest = dto.isTest;
            // A missing isTest flag counts as a regular event, not a test.
            boolean bool = isTest != null ? isTest : false;

            LocalDate date = LocalDateMapper.parseLocalDate(dto.startDate);
            LocalDate endDate = LocalDateMapper.parseLocalDate(dto.endDate);
            // This list is never null: a null legacyIds list becomes an empty list, and null items
            // are dropped.
            List PList = this.legacyIdMapper.mapLegacyIds(dto.legacyIds);
            ResultsEventDto.CircuitDto circuit = dto.circuit;
            CircuitEntity circData = null;

            // A missing circuit leaves circData null. Otherwise a partial entity is built: only
            // id, name and address come from the DTO, and every other field is an empty string,
            // zero or emptyList().
            if(circuit != null) {
                String circuitId = circuit.id;

                if(circuitId == null){
                    circuitId = "";
                }

                String circuitName = circuit.name;

                if(circuitName == null){
                    circuitName = "";
                }

                // Blank place or nation counts as missing.
                String place = circuit.place;

                if (place == null || kotlin.text.StringsKt.isBlank(place)){
                    place = null;
                }

                String nation = circuit.nation;

                if (nation == null || kotlin.text.StringsKt.isBlank(nation)){
                    nation = null;
                }

                // Address examples: place "Town" with nation "XY" gives "Town (XY)", place alone
                // gives "Town", nation alone gives " (XY)" with a leading space, and neither gives
                // null. The track argument is null.
                circData = new CircuitEntity(circuitId,circuitName,
                        place == null && nation == null ? null : (place != null ? place : "") + (nation != null ? " (" + nation + ")" : ""),
                        null, kotlin.collections.CollectionsKt.emptyList(), "","","","",0f,0f,0L);
            }

            CountryEntity condition = this.countryMapper.toCountry(dto.country);
            EventFiles eventFiles = EventFilesMapper.mapEventFiles(dto.eventFiles);

            String additionalName = dto.additionalName;

            // A missing additional name becomes an empty string; apart from that, both branches
            // pass the same arguments.
            if(additionalName == null){
                return new ResultsEventEntity(id, name, shortName, uuid, sponsoredName, "", bool, date, endDate, PList, circData, condition, eventFiles);
            }else {
                return new ResultsEventEntity(id, name, shortName, uuid, sponsoredName, additionalName, bool, date, endDate, PList, circData, condition, eventFiles);
            }
        }
    }
}

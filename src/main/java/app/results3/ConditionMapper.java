/*
 * Maps a session's weather condition DTO to a ConditionEntity, replacing each missing text field
 * with an empty string; a null DTO maps to null.
 */
package app.results3;

import com.fennovex.officialmotogp.sports_data.response.ResultsSessionDto;

import app.mapper.Mapper;

import app.event.ConditionEntity;

public final class ConditionMapper extends Mapper<Object, Object> {
    /**
     * Static, so it needs no instance; ResultsSessionMapper calls it this way for a session's
     * condition.
     */
    public static ConditionEntity mapCondition(ResultsSessionDto.ConditionDto value) {
        if (value != null) {
            String track = value.track;

            if(track == null) {
                track = "";
            }

            String air = value.air;

            if(air == null) {
                air = "";
            }

            String humidity = value.humidity;

            if(humidity == null) {
                humidity = "";
            }

            String ground = value.ground;

            if(ground == null) {
                ground = "";
            }

            String weather = value.weather;

            if(weather == null) {
                weather = "";
            }

            return new ConditionEntity(track, air, humidity, ground, weather);
        } else {
            return null;
        }
    }

    @Override
    public final Object map(Object ob){return mapCondition((ResultsSessionDto.ConditionDto)ob);}
}

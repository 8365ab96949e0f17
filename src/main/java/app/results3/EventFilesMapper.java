/*
 * Maps the event files DTO to EventFiles by passing each of its five menu entries through
 * mapMenuItem; a null DTO gives null.
 */
package app.results3;

import com.fennovex.officialmotogp.sports_data.response.ResultsEventDto;

import app.mapper.Mapper;

import app.event.EventFiles;
import app.event.EventMenuItem;

public final class EventFilesMapper extends Mapper<Object, Object> {
    public static EventFiles mapEventFiles(ResultsEventDto.EventFilesDto value) {
        if (value != null) {
            EventMenuItem eventMenuItem = mapMenuItem(value.circuitInfo);
            EventMenuItem podiums = mapMenuItem(value.podiums);
            EventMenuItem polePositions = mapMenuItem(value.polePositions);
            EventMenuItem nationsStatistics = mapMenuItem(value.nationsStats);
            // Each entry is mapped on its own, so one null entry gives one null field while the
            // other entries are kept.
            return new EventFiles(eventMenuItem, podiums, polePositions, nationsStatistics, mapMenuItem(value.allTimeRiders));
        }
        return null;
    }

    public static EventMenuItem mapMenuItem(ResultsEventDto.EventFilesDto.EventMenuItemDto value) {
        if (value != null) {

            String url = value.url;

            if(url == null){
                url = "";
            }

            Integer position = value.position;
            // A missing position becomes -1, so {url=null, position=null} gives EventMenuItem("",
            // -1), while a position of 0 is kept.
            int _position = position != null ? position : -1 ;
            return new EventMenuItem(url, _position);
        } else {
            return null;
        }
    }

    @Override
    public final Object map(Object p0){return mapEventFiles((ResultsEventDto.EventFilesDto)p0);}
}

/*
 * Turns a circuit response DTO into a CircuitEntity, and turns null input into null. map casts its
 * argument to CircuitDto and delegates to mapCircuit. The track goes through ResponseMapper's
 * companion, and descriptions become TranslationEntity pairs of language and text. Latitude,
 * longitude and radius arrive as text and are parsed into numbers, and each falls back to a
 * default when it cannot be read.
 */
package app.results3;

import com.fennovex.officialmotogp.sports_data.response.CircuitDescriptionDto;
import com.fennovex.officialmotogp.sports_data.response.CircuitDto;
import com.fennovex.officialmotogp.sports_data.response.UserLocationDto;

import java.util.ArrayList;
import java.util.List;

import app.mapper.Mapper;

import app.dto.mapping.ResponseMapper;

import app.event.CircuitEntity;
import app.event.CircuitTrackEntity;
import app.event.TranslationEntity;

public final class CircuitMapper extends Mapper<Object, Object> {

    public final ResponseMapper repository;

    public CircuitMapper(ResponseMapper repository) {
        this.repository = repository;
    }

    @Override
    public final Object map(Object p0) {
        // An argument that is not a CircuitDto throws ClassCastException.
        return this.mapCircuit((CircuitDto) p0);
    }

    public final CircuitEntity mapCircuit(CircuitDto value) {
        Float parsedLongitude = null;
        if (value != null) {
            UserLocationDto _UserDto = value.userLocation;
            String id = value.id;
            String name = value.name;
            String address = value.address;
            CircuitTrackEntity track = ResponseMapper.Companion.toCircuitTrack(value.track);

            List<CircuitDescriptionDto> _CDescDtoList = value.descriptions;
            ArrayList descriptions;

            // A null description list stays null rather than becoming empty; otherwise the list is
            // presized to the DTO count and keeps its order.
            if(_CDescDtoList != null){
                descriptions = new ArrayList(_CDescDtoList.size());
                for(CircuitDescriptionDto _CData : _CDescDtoList) {
                    descriptions.add(new TranslationEntity(_CData.language, _CData.description));
                }
            }else {
                descriptions = null;
            }

            String country = value.country;
            String iso = value.isoCode;
            String region = value.region;
            String city = value.city;
            float lng = 0f;

            // The user location wins; the circuit's own coordinates are the fallback.
            String latText;
            Float _Float;
            float lat;
            // The fallback runs when there is no user location, its lat is null, or its lat does
            // not parse: user lat "abc" with circuit lat "1.5" gives 1.5f, and neither parsing
            // gives 0f.
            if (_UserDto == null || (latText = _UserDto.lat) == null || (_Float = kotlin.text.StringsKt.toFloatOrNull(latText)) == null) {
                String userLoc = value.lat;
                if (userLoc != null) {
                    _Float = kotlin.text.StringsKt.toFloatOrNull(userLoc);
                } else {
                    _Float = null;
                }
                if (_Float == null) {
                    lat = 0f;
                } else {
                    lat = _Float;
                }
            } else {
                lat = _Float;
            }

            String lngText;
            Float userLng;
            // Longitude follows the same precedence, and it keeps its initial 0f when neither text
            // parses.
            if (_UserDto != null && (lngText = _UserDto.lng) != null && (userLng = kotlin.text.StringsKt.toFloatOrNull(lngText)) != null) {
                lng = userLng;
            } else {
                String longitude = value.lng;
                if (longitude != null) {
                    parsedLongitude = kotlin.text.StringsKt.toFloatOrNull(longitude);
                }
                if (parsedLongitude != null) {
                    lng = parsedLongitude;
                }
            }

            String radiusText;
            Long RadiusLng;
            long _Long;
            // Radius has no circuit fallback: only the user location's radius is read, and a
            // missing or non-integer value such as "1.5" gives 0L.
            if (_UserDto != null && (radiusText = _UserDto.radius) != null && (RadiusLng = kotlin.text.StringsKt.toLongOrNull(radiusText)) != null) {
                _Long = RadiusLng;
            } else {
                _Long = 0L;
            }

            return new CircuitEntity(id, name, address, track, descriptions, country, iso, region, city, lat, lng, _Long);
        } else {
            return null;
        }
    }
}

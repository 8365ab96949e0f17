package app.results3;

import com.fennovex.officialmotogp.sports_data.response.CircuitDescriptionDto;
import com.fennovex.officialmotogp.sports_data.response.CircuitDto;
import com.fennovex.officialmotogp.sports_data.response.UserLocationDto;

import java.util.ArrayList;
import java.util.List;

import app.util.ParcelUtils;

import app.dto.mapping.ResponseMapper;

import app.event.CircuitEntity;
import app.event.CircuitTrackEntity;
import app.event.TranslationEntity;

/**
 * Maps a CircuitDto to a CircuitEntity. A null DTO maps to null.
 */
public final class CircuitMapper extends ParcelUtils {

    public final ResponseMapper repository;

    public CircuitMapper(ResponseMapper repository) {
        this.repository = repository;
    }

    @Override
    public final Object map(Object p0) {
        return this.mapCircuit((CircuitDto) p0);
    }

    public final CircuitEntity mapCircuit(CircuitDto value) {
        Float parsedLongitude = null;
        if (value != null) {
            UserLocationDto _UserDto = value.userLocation;
            String id = value.circuitId;
            String name = value.circuitName;
            String address = value.address;
            CircuitTrackEntity track = this.repository.toCircuitTrack(value.track);

            List<CircuitDescriptionDto> _CDescDtoList = value.descriptions;
            ArrayList descriptions;

            // A null description list stays null rather than becoming empty.
            if(_CDescDtoList != null){
                descriptions = new ArrayList(ye0.n.d0(_CDescDtoList, 10));
                for(CircuitDescriptionDto _CData : _CDescDtoList) {
                    // Every list entry must be non-null, otherwise reading language throws
                    // NullPointerException.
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
            // Latitude comes from the user location first. If that location, its lat text or its
            // converted value is null, the circuit's own latitude is tried, and then 0.
            if (_UserDto == null || (latText = _UserDto.lat) == null || (_Float = vf0.t_2.o0(latText)) == null) {
                String userLoc = value.latitude;
                if (userLoc != null) {
                    _Float = vf0.t_2.o0(userLoc);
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
            // Longitude follows the same order but is chosen on its own. lat can come from the
            // user location while lng comes from the circuit.
            if (_UserDto != null && (lngText = _UserDto.lng) != null && (userLng = vf0.t_2.o0(lngText)) != null) {
                lng = userLng;
            } else {
                String longitude = value.longitude;
                if (longitude != null) {
                    parsedLongitude = vf0.t_2.o0(longitude);
                }
                if (parsedLongitude != null) {
                    lng = parsedLongitude;
                }
            }

            String radiusText;
            Long RadiusLng;
            long _Long;
            // Radius has no circuit fallback. It is 0 unless the user location supplies a value
            // that converts to non-null.
            if (_UserDto != null && (radiusText = _UserDto.radius) != null && (RadiusLng = vf0.u_2.F0(radiusText)) != null) {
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

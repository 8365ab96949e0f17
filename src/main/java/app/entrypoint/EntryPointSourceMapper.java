/*
 * Converts a trigger source into an EntryPointModel that carries the matching EntryPointType.
 * NOTIFICATION, DEEPLINK and ENTRYPOINT each map to the type of the same name.
 */
package app.entrypoint;

import app.sorting.UnexpectedResultException;

import com.ixsafen.fenrinex.shared.models.BlazeEntryPointTriggerSource;

import playlist.EntryPointModel;
import playlist.EntryPointType;

public abstract class EntryPointSourceMapper {
    public static final EntryPointModel toEntryPoint(BlazeEntryPointTriggerSource blazeEntryPointTriggerSource) {
        EntryPointType type;
        switch (blazeEntryPointTriggerSource) {
            case NOTIFICATION:
                type = EntryPointType.NOTIFICATION;
                break;
            case DEEPLINK:
                type = EntryPointType.DEEPLINK;
                break;
            case ENTRYPOINT:
                type = EntryPointType.ENTRYPOINT;
                break;
            // Any other constant throws UnexpectedResultException, so a value added to the source
            // enum needs its own case here; a null source fails at the switch itself.
            default:
                throw new UnexpectedResultException(11);
        }
        return new EntryPointModel(type, null, null, 6, null);
    }
}

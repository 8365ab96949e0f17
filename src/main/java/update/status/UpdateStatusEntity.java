/*
 * Value type wrapping one ForceUpdateType. Equality compares the status by reference, and the hash
 * and text form come from that status alone.
 */
package update.status;

import com.fennovex.officialmotogp.force_update_domain.ForceUpdateType;

public final class UpdateStatusEntity {
    public final ForceUpdateType status;

    public UpdateStatusEntity(ForceUpdateType forceUpdateLevel) {
        this.status = forceUpdateLevel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateStatusEntity)) {
            return false;
        }
        UpdateStatusEntity updateStatusEntity = (UpdateStatusEntity) obj;
        // Two entities with null status also compare equal here.
        if (this.status == updateStatusEntity.status) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // status must be non-null here, because hashCode is called on it directly.
        return this.status.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateStatusEntity(status=" + this.status + ")";
    }
}

package app.norrirel;

import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

import app.eventdetails.TabEvent;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 maps the user status to a SelriTiaEventSet value. Every other kind maps it to a TabEvent
 * value.
 */
public final class StatusSupplier implements Function0 {
    public final UserStatus entity;
    public final int kind;

    public StatusSupplier(UserStatus userStatus, int i) {
        kind = i;
        entity = userStatus;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return entity.isGuest() ? SelriTiaEventSet.GUEST : SelriTiaEventSet.SIGNED_IN;
            default:
                return entity.isGuest() ? TabEvent.GUEST : TabEvent.SIGNED_IN;
        }
    }
}

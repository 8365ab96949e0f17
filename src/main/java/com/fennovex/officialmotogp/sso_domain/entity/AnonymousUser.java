/*
 * Models the signed-out user as one shared, stateless value. Every token, identity, profile and
 * expiry getter returns null, and the subscribed, verified and guest checks return false. Plan and
 * status come from two fixed static defaults. Because UserStatus.toSnapshot reads only these
 * getters, this user yields an analytics record with empty id, locale, country and rider strings
 * and isSubscribed false. serializer() reads a static delegate and casts its value to KSerializer.
 */
package com.fennovex.officialmotogp.sso_domain.entity;

import analytics.SubscriptionPlan;
import auth.AuthStatus;
import app.unsigned.LazyMode;
import lazy.LazyValue;
import app.serialization.UseSerializer;
import util.LazyUtilsKt;

import kotlinx.datetime.LocalDateTime;
import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@UseSerializer
public final class AnonymousUser extends UserStatus {
    public static boolean initialized;
    @NotNull
    public static final AnonymousUser INSTANCE = new AnonymousUser();
    /**
     * Fixed defaults behind getPlan and getStatus; toSnapshot reads their planName and statusName,
     * so both must stay non-null.
     */
    public static final SubscriptionPlan defaultPlan = SubscriptionPlan.Free;
    public static final AuthStatus defaultStatus = AuthStatus.NONE;
    public static final Object cachedSerializerDelegate = LazyUtilsKt.createLazy(LazyMode.PUBLICATION, new io.ktor.client.request.forms.a_2(29));

    @NotNull
    public final KSerializer serializer() {
        // The cast fails with ClassCastException if the delegate's value is not a KSerializer.
        return (KSerializer) ((LazyValue) cachedSerializerDelegate).getValue();
    }

    @Override // com.fennovex.officialmotogp.sso_domain.entity.UserStatus
    public final String getAccessToken() {
        // Both token getters return null, so any code sending tokens must check for null first.
        return null;
    }

    @Override // com.fennovex.officialmotogp.sso_domain.entity.UserStatus
    public final String getCountry() {
        return null;
    }

    @Override // com.fennovex.officialmotogp.sso_domain.entity.UserStatus
    public final boolean isSubscribed() {
        return false;
    }

    @Override // com.fennovex.officialmotogp.sso_domain.entity.UserStatus
    public final boolean isVerified() {
        return false;
    }

    /**
     * A null id reaches analytics as an empty string through toSnapshot.
     */
    @Override // com.fennovex.officialmotogp.sso_domain.entity.UserStatus
    public final String getId() {
        return null;
    }

    @Override // com.fennovex.officialmotogp.sso_domain.entity.UserStatus
    public final String getRefreshToken() {
        return null;
    }

    @Override // com.fennovex.officialmotogp.sso_domain.entity.UserStatus
    public final UserFavouriteRider getFavouriteRider() {
        return null;
    }

    @Override // com.fennovex.officialmotogp.sso_domain.entity.UserStatus
    public final String getLanguage() {
        return null;
    }

    @Override // com.fennovex.officialmotogp.sso_domain.entity.UserStatus
    public final LocalDateTime getExpiresAt() {
        return null;
    }

    @Override // com.fennovex.officialmotogp.sso_domain.entity.UserStatus
    public final String getDisplayName() {
        return null;
    }

    @Override // com.fennovex.officialmotogp.sso_domain.entity.UserStatus
    public final boolean isGuest() {
        return false;
    }

    @Override // com.fennovex.officialmotogp.sso_domain.entity.UserStatus
    public final SubscriptionPlan getPlan() {
        return defaultPlan;
    }

    @Override // com.fennovex.officialmotogp.sso_domain.entity.UserStatus
    public final AuthStatus getStatus() {
        return defaultStatus;
    }
}

/*
 * Defines the abstract user model that subclasses such as AnonymousUser fill in, and flattens any
 * such user into an AnalyticsUser record. toSnapshot reads the getters and takes locale and
 * country code from userInfo only when the user is a User$Logged. It replaces each missing string
 * with an empty one, so the record never receives null for id, locale, country or rider. A static
 * companion and a lazily created delegate support serialization.
 */
package com.fennovex.officialmotogp.sso_domain.entity;

import app.destination.AnalyticsUser;
import analytics.SubscriptionPlan;
import auth.AuthStatus;
import app.auth4.UserInfoSerializers;
import app.unsigned.LazyMode;
import model.UserModel;
import app.serialization.UseSerializer;
import util.LazyUtilsKt;

import kotlinx.datetime.LocalDateTime;

import org.jetbrains.annotations.NotNull;

@UseSerializer
public abstract class UserStatus implements UserModel {
    @NotNull
    public static final UserInfoSerializers Companion = new UserInfoSerializers();
    public static final Object serializerDelegate = LazyUtilsKt.createLazy(LazyMode.PUBLICATION, new io.ktor.client.request.forms.a_2(26));

    public abstract String getAccessToken();

    public abstract String getCountry();

    public abstract String getDisplayName();

    public abstract UserFavouriteRider getFavouriteRider();

    public abstract String getId();

    public abstract String getLanguage();

    public abstract SubscriptionPlan getPlan();

    public abstract String getRefreshToken();

    public abstract AuthStatus getStatus();

    public abstract boolean isGuest();

    public abstract boolean isSubscribed();

    public abstract boolean isVerified();

    public abstract LocalDateTime getExpiresAt();

    // Builds the analytics view of this user; missing values become empty strings.
    public final AnalyticsUser toSnapshot() {
        boolean isSubscribed;
        String locale;
        UserInfo userInfo;
        String userId = getId();
        if (userId == null) {
            userId = "";
        }
        // Plan and status are dereferenced without null checks, so a subclass returning null here
        // makes toSnapshot throw NullPointerException.
        String plan = getPlan().planName;
        String status = getStatus().statusName;
        String riderId = null;
        // Locale comes from the logged user's userInfo, not getLanguage; any other subclass, or a
        // null userInfo or locale, yields an empty string.
        User$Logged logged = this instanceof User$Logged ? (User$Logged) this : null;
        if (logged == null || (userInfo = logged.userInfo) == null || (locale = userInfo.locale) == null) {
            locale = "";
        }
        User$Logged logged2 = this instanceof User$Logged ? (User$Logged) this : null;
        // Country likewise ignores getCountry, so a non-logged user always gets an empty country
        // code.
        String countryCode = (logged2 == null || (userInfo = logged2.userInfo) == null) ? null : userInfo.countryCode;
        if (countryCode == null) {
            countryCode = "";
        }
        UserFavouriteRider favouriteRider = getFavouriteRider();
        if (favouriteRider != null) {
            riderId = favouriteRider.id;
        }
        // For example, no favourite rider gives "".
        String favouriteRiderId = riderId == null ? "" : riderId;
        isSubscribed = isSubscribed();
        return new AnalyticsUser(userId, plan, status, locale, countryCode, favouriteRiderId, isSubscribed);
    }
}

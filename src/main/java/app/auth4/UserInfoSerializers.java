/*
 * Returns the KSerializer held by UserStatus.serializerDelegate, read through i_2.getValue(), so
 * the result belongs to UserStatus and not to UserInfo.
 */
package app.auth4;

import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import app.unsigned.i_2;

public final class UserInfoSerializers {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((i_2) UserStatus.serializerDelegate).getValue();
    }
}

/*
 * Returns UserGender's serializer by casting serializerDelegate to i_2 and casting its getValue()
 * result to KSerializer.
 */
package app.auth4;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import app.unsigned.i_2;

public final class UserGenderSerializers {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((i_2) UserGender.serializerDelegate).getValue();
    }
}

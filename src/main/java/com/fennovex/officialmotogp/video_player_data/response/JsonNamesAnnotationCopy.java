/*
 * Gives an object form of the JsonNames annotation that wraps the given array of alternative JSON
 * key names. Its equality, hash and string form all come from that array alone.
 */
package com.fennovex.officialmotogp.video_player_data.response;

import app.collections.StringFormatter;

import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

public final class JsonNamesAnnotationCopy implements JsonNames {

    public JsonNamesAnnotationCopy(String[] names) {

        this.names = names;
    }

    public final String[] names;

    public Class annotationType() {
        return JsonNames.class;
    }

    public boolean equals(Object other) {
        // Any JsonNames with the same names in the same order counts as equal, whatever its class.
        return other instanceof JsonNames && Arrays.equals(this.names, ((JsonNames)other).names());
    }

    public int hashCode() {
        // Mixing the array hash into a fixed constant keeps hashCode consistent with equals.
        return 0x17afccb8 ^ Arrays.hashCode(this.names);
    }

    public String[] names() {
        return this.names;
    }

    public String toString() {
        return StringFormatter.concat("@kotlinx.serialization.json.JsonNames(names=", Arrays.toString(this.names), ")");
    }
}

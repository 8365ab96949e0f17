/*
 * Holds a name array and fulfils the annotation contract by hand: annotationType reports
 * JsonNames, while equals, hashCode and toString all work from the array contents.
 */
package com.fennovex.officialmotogp.sports_data.response;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

/**
 * Runtime instance of the {@link JsonNames} annotation.
 */
public final class JsonNamesAnnotation implements JsonNames {
    public final String[] nameList;

    public JsonNamesAnnotation(String[] nameList) {
        this.nameList = nameList;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return JsonNames.class;
    }

    @Override
    public final boolean equals(Object o) {
        // Any JsonNames implementation can match, compared element by element through names();
        // null or an object of another type gives false.
        if (o instanceof JsonNames) {
            JsonNames other = (JsonNames) o;
            if (Arrays.equals(nameList, other.names())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(nameList) ^ 0x17afccb8;
    }

    @Override
    public final String[] names() {
        return nameList;
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(nameList) + ")";
    }
}

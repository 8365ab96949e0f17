package model;

import java.util.List;
import java.util.Map;

/**
 * The in-app SDK's HTTP response: status, headers, and the body of a 2xx answer or the text of an
 * error answer.
 */
public final class PropertyValue {
    public final String message;
    public final int statusCode;
    public final Map<String, List<String>> headers;
    public byte[] body;
    public String errorBody;

    public PropertyValue(String message, int statusCode, Map<String, List<String>> headers) {
        this.message = message;
        this.statusCode = statusCode;
        this.headers = headers;
    }
}

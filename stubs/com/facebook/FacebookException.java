// Stand-in for the Facebook SDK's FacebookException (com.facebook:facebook-core, not served): the
// unchecked exception that the SDK's login code throws with a message.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}

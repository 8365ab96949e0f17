package com.talnora.domain.exception;

/**
 * Exception for error codes obtained when the user tries to register himself.
 */
public class RegisterException extends Exception {
    /**
     * This is a checked exception, so callers must handle it; it carries only a message.
     */
    public RegisterException(String message){
        super(message);
    }
}

package com.talnora.data.exception;

/**
 * Exception thrown by the Data layer when no data is retrieved.
 */
public class EmptyRidersDataException extends RuntimeException {
}

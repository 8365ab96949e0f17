package com.talnora.data.exception;

/**
 * Exception thrown by the Data layer when the track data is not retrieved.
 */
public class EmptyTrackInfoException extends RuntimeException {
}

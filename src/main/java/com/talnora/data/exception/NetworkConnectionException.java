package com.talnora.data.exception;

import java.io.IOException;

/**
 * Exception thrown by the Data layer when there is no network connection.
 */
public class NetworkConnectionException extends IOException {

}

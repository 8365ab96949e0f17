/*
 * Error for a data source type that is not handled. instance holds one shared object with the
 * fixed message.
 */
package errors;

import com.ixsafen.fenrinex.shared.exceptions.BlazeException;

public final class UnsupportedDataSourceException extends BlazeException {

    public static final UnsupportedDataSourceException instance = new UnsupportedDataSourceException();

    public UnsupportedDataSourceException(){
        super("Unsupported data source type", null);
    }
}

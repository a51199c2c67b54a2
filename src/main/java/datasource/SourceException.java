package datasource;

import java.io.IOException;

/**
 * A data source failure. reason 2001 is a failed connection, 2002 a timeout (end of input for
 * UDP).
 */
public final class SourceException extends IOException {
    public final int reason;

    public SourceException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }
}

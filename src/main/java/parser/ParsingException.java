package parser;

import java.io.IOException;

/**
 * Thrown when parsed text or a packet does not have the expected form.
 */
public final class ParsingException extends IOException {
    private ParsingException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The malformed part goes into the message, e.g. "abc" for a payload type that is not a
     * number.
     */
    public static ParsingException malformed(String message, Throwable cause) {
        return new ParsingException(message, cause);
    }
}

/*
 * Unchecked exception whose message always passes through changeMsg in all three constructors, so
 * it ends up wrapped in the [cbsexceptionerror] start and end markers.
 */
package ru.selnovel.cbs.core.exceptions;

public class CbsApplicationException extends RuntimeException {
    public CbsApplicationException(String message) {
        super(changeMsg(message));
    }

    public CbsApplicationException(Throwable cause) {
        super(changeMsg(cause.getMessage()));
    }

    public CbsApplicationException(String message, Throwable cause)  {
        super(changeMsg(message), cause);
    }

    /**
     * Uses StringBuffer.append, so a null message becomes the text null; for example "x" turns
     * into "[cbsexceptionerror]x[/cbsexceptionerror]".
     */
    protected static String changeMsg(String message) {
        StringBuffer msg = new StringBuffer();
        msg.append("[cbsexceptionerror]");
        msg.append(message);
        msg.append("[/cbsexceptionerror]");
        return msg.toString();
    }
}

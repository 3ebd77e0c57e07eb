/*
 * Unchecked EJB application exception with rollback = false, so throwing it does not by itself
 * roll back the container transaction; its messages get CbsApplicationException's markers.
 */
package ru.selnovel.cbs.core.exceptions;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = false)
public class CbsException extends RuntimeException {
    public CbsException(String message) {
        super(CbsApplicationException.changeMsg(message));
    }

    public CbsException(Throwable cause) {
        super(CbsApplicationException.changeMsg(cause.getMessage()), cause);
    }

    public CbsException(String message, Throwable cause) {
        super(CbsApplicationException.changeMsg(message), cause);
    }
}

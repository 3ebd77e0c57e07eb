/*
 * Formats a throwable's stack trace as text for the log through one shared instance.
 */
package ru.selnovel.cbs.core.exceptions;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Formats a throwable's stack trace as text for the log.
 */
public class StackTraceLogFactory {

    private static final StackTraceLogFactory instance = new StackTraceLogFactory();

    public static StackTraceLogFactory getInstance() {
        return instance;
    }

    public String getStringStackTrace(Throwable t) {
        StringWriter writer = new StringWriter();
        // Each call uses its own writer, so calls share no state.
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}

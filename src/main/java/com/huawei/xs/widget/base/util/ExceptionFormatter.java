package com.huawei.xs.widget.base.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns a throwable into text for the log: its class, message and stack trace.
 */
public final class ExceptionFormatter {

    private ExceptionFormatter() {
    }

    public static String format(Throwable t) {
        if (t == null) {
            return "null";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        t.printStackTrace(printer);
        printer.flush();
        return writer.toString();
    }

    public static String formatException(Throwable t) {
        return format(t);
    }
}

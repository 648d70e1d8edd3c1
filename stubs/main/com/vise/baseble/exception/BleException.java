// Stand-in for ViseBle's com.vise.baseble.exception.BleException (library not served).
package com.vise.baseble.exception;

public class BleException extends Exception {
    private final int code;

    public BleException(int code, String description) {
        super(description);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return getMessage();
    }
}

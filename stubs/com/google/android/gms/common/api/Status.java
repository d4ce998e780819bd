package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Status of a finished call.
 */
public interface Status {
    boolean isSuccess();

    String getStatusMessage();
}

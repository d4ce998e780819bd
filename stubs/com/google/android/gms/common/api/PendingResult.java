package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' PendingResult: a result that arrives later through a callback.
 */
public interface PendingResult<R> {
    void setResultCallback(ResultCallback<? super R> callback);
}

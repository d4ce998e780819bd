package com.google.android.gms.common;

/**
 * Stand-in for Play services' ConnectionResult: the outcome of a failed connection of the
 * GoogleApiClient stand-in. It never carries a resolution.
 */
public class ConnectionResult {
}

package com.facebook.ads;

/**
 * Stand-in for Audience Network's Ad: any ad object that a listener hears from.
 */
public interface Ad {
}

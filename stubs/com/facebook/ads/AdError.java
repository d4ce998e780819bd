package com.facebook.ads;

/**
 * Stand-in for Audience Network's AdError: the stand-in has one error, that no ad can be loaded.
 */
public class AdError {
}

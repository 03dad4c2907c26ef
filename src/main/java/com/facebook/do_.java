package com.facebook;

/**
 * The Facebook SDK class that a request spec carries with its granted and declined names, under
 * its R8 name; the served SDK has no class of this name. Its members are not used.
 */
public class do_ {
}

package com.mellalin.wrapper;

/**
 * Marks a class that a host app makes by its name, through reflection.
 */
public interface Reflectedable {
}

package com.mivorio.dev58932.app163937;

/**
 * Marker interface without members.
 *
 */
public interface Marker {
}

/*
 * Adds no members to AdMarker; it only marks implementing types as this subtype.
 */
package util.wrapper;

import markers.AdMarker;

public interface Tagged extends AdMarker {
}

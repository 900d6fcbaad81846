package markers;

/**
 * Marker for ad-related types; it has no members.
 */
public interface AdMarker {
}

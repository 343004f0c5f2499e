package app.markers;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * The shrinker's name for Kotlin's read-only collection marker: a thin subinterface of
 * {@link KMappedMarker}, so the classes that carry it are seen as read-only Kotlin collections.
 */
public interface CollectionMarker extends KMappedMarker {
}

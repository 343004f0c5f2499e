/*
 * Combines cache lookup and storage operations under one interface name.
 */
package app.imagecache;

public interface CacheAccess extends CacheStore {}

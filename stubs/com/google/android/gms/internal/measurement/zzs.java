// Stands in for a Google Play services measurement internal (not served here): the level of a log
// line.
package com.google.android.gms.internal.measurement;

public enum zzs {
    DEBUG, ERROR, WARN, VERBOSE, INFO
}

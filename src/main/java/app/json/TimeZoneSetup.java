/*
 * Class initialization looks up the UTC TimeZone once and discards the result.
 */
package app.json;

import java.util.TimeZone;

public abstract class TimeZoneSetup {

    static {
        TimeZone.getTimeZone("UTC");
    }
}

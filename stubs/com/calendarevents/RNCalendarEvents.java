// Stand-in for react-native-calendar-events' RNCalendarEvents module (not served): reads the
// device calendars through the calendar provider.
package com.calendarevents;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.facebook.react.bridge.WritableNativeArray;

import java.util.HashMap;
import java.util.Map;

public class RNCalendarEvents {
    private final Context context;

    public RNCalendarEvents(Context context) {
        this.context = context;
    }

    /** The calendars on the device: id and title of each. */
    public WritableNativeArray findEventCalendars() {
        WritableNativeArray result = new WritableNativeArray();
        String[] projection = {CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME};
        // Unlike the module, there is no promise and no permission check, so a missing calendar
        // permission makes query throw, and only id and title are read.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                Map<String, String> calendar = new HashMap<>();
                calendar.put("id", cursor.getString(0));
                calendar.put("title", cursor.getString(1));
                result.pushMap(calendar);
            }
        }
        return result;
    }
}

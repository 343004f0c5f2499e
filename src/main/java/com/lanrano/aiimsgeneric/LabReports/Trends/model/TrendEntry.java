package com.lanrano.aiimsgeneric.LabReports.Trends.model;

import com.google.gson.annotations.SerializedName;

/**
 * One dated reading of a parameter; each SerializedName names the JSON field the value is read from.
 */
public class TrendEntry {
    @SerializedName("ENTRYDATE")
    String entryDate;
    @SerializedName("RANGE")
    String range;
    @SerializedName("VALUE")
    String value;

    public final String getEntryDate() {
        return this.entryDate;
    }

    public final String getRange() {
        return this.range;
    }

    public final String getValue() {
        return this.value;
    }

    public TrendEntry(String entryDate, String range, String value) {
        this.entryDate = entryDate;
        this.range = range;
        this.value = value;
    }
}

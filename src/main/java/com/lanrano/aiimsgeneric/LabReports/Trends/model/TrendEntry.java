package com.lanrano.aiimsgeneric.LabReports.Trends.model;

import serialization.JsonKey;

/**
 * One dated reading of a parameter; each JsonKey names the JSON field the value is read from.
 */
public class TrendEntry {
    @JsonKey("ENTRYDATE")
    String entryDate;
    @JsonKey("RANGE")
    String range;
    @JsonKey("VALUE")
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

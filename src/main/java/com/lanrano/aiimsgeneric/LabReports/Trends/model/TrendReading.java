/*
 * Holds one flat lab reading (parameter code and name, value, range, entry date), with lowercase
 * JSON names for Gson.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.model;

import com.google.gson.annotations.SerializedName;

public class TrendReading {

    @SerializedName("entryDate")
    private String entryDate;

    @SerializedName("parametercode")
    private String parameterCode;

    @SerializedName("parametername")
    private String parameterName;

    @SerializedName("range")
    private String range;

    @SerializedName("value")
    private String value;

    public final String getEntryDate() {
        return this.entryDate;
    }

    public final String getParameterCode() {
        return this.parameterCode;
    }

    public final String getParameterName() {
        return this.parameterName;
    }

    public final String getRange() {
        return this.range;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Arguments come as code, name, value, range, date, which differs from the field order, so
     * callers must pass value before range.
     */
    public TrendReading(String parameterCode, String parameterName, String value, String range, String entryDate) {
        this.parameterCode = parameterCode;
        this.parameterName = parameterName;
        this.value = value;
        this.range = range;
        this.entryDate = entryDate;
    }
}

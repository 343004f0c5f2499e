package com.lanrano.aiimsgeneric.LabReports.Trends.model;

import app.labreport.TestResultItem;

/**
 * Pairs a lab test result item with a display label.
 */
public final class TrendSelection {

    public TestResultItem parameter;

    public String label;
}

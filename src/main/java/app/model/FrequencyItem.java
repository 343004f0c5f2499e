/*
 * Plain id and name text pair with no behaviour.
 */
package app.model;

/**
 * One entry of the dose-frequency list: its id and name.
 */
public class FrequencyItem {
    public String id;
    public String name;
}

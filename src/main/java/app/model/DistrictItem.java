/*
 * Adds nothing to SpinnerOptionItem; passes code and name straight through.
 */
package app.model;

/** A spinner choice (code and name) under the name the district list uses. */
public class DistrictItem extends SpinnerOptionItem {
    public DistrictItem(String code, String name) {
        super(code, name);
    }
}

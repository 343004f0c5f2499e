/*
 * Subclass with no state of its own; hands code and name to SpinnerOptionItem unchanged.
 */
package app.model;

/** A spinner choice (code and name) under the name the state and department lists use. */
public class DepartmentItem extends SpinnerOptionItem {
    public DepartmentItem(String code, String name) {
        super(code, name);
    }
}

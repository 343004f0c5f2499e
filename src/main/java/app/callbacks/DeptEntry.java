/*
 * Pairs a department id with its name so visits can be matched by department.
 */
package app.callbacks;

public final class DeptEntry {
    public String deptId;
    public String deptName;
}

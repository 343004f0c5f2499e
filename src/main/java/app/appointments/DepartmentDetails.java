/*
 * Every field keeps the raw string of the server key named beside it, with nothing parsed. The fee
 * therefore stays text, such as "250.00", and must be converted by any code that does arithmetic
 * with it. The constructor checks nothing, and its seven same-typed arguments are positional, so
 * swapped values go unnoticed.
 */
package app.appointments;

/**
 * One OPD department (unit) that takes appointments, from the department list (dept_list) of the
 * OPD appointment screen. name is "Dept (Unit) Room" style text; tariff is the fee shown and paid.
 */
public final class DepartmentDetails {
    /** UNITCODE */
    public final String id;
    /** LOCCODE */
    public final String code;
    /** LOCNAME */
    public final String unit;
    /** DEPTNAME */
    public final String name;
    /** ACTUALPARAMETERREFERENCEID */
    public final String type;
    /** TARIFF_ID */
    public final String tariffId;
    /** CHARGE, "0.00" when the server sent none */
    public final String tariff;

    public DepartmentDetails(String id, String code, String unit, String name, String type, String tariffId, String tariff) {
        this.id = id;
        this.code = code;
        this.unit = unit;
        this.name = name;
        this.type = type;
        this.tariffId = tariffId;
        this.tariff = tariff;
    }
}

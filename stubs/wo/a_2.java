// Stands in for materialdatetimepicker's DatePickerController (shrunk name wo.a_2).
package wo;

/** The date picker a month list belongs to. */
public interface a_2 {
}

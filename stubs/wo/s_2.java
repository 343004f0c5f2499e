// Stands in for materialdatetimepicker's SimpleMonthView (shrunk name wo.s_2).
package wo;

import android.content.Context;

/** The month view the month list creates. */
public class s_2 extends q_2 {
    public s_2(Context context, a_2 controller) {
        super(context, controller);
    }
}

// Stand-in for React Native's SystraceMessage builder (shrunk wb.a_2): G adds an argument, H
// starts the section.
package wb;

import android.os.Trace;

public class a_2 {
    public final String section;

    public a_2(String section) {
        this.section = section;
    }

    public a_2 G(Object value, String key) {
        // Drops value and key and returns itself, whereas React Native's builder keeps each
        // argument and adds it to the traced section's name.
        return this;
    }

    public void H() {
        Trace.beginSection(section);
    }
}

// Stand-in for React Native's SystraceMessage (shrunk wb.b_2).
package wb;

public final class b_2 {
    private b_2() {
    }

    public static a_2 a(String section) {
        return new a_2(section);
    }
}

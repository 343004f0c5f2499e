// Stand-in for an R8-renamed androidx.fragment internal (m_2): an end step of a fragment transition, run once by d().
package androidx.fragment.app;

public class m_2 {
    public final Runnable onEnd;
    public boolean ended;

    public m_2(Runnable onEnd) {
        this.onEnd = onEnd;
    }

    public void d() {
        if (ended) {
            return;
        }
        ended = true;
        if (onEnd != null) {
            onEnd.run();
        }
    }
}

// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher (shrunk pl.a_2): b the
// handler events are posted on, c the listener.
package pl;

public class a_2 {
    public final Object b;
    public final Object c;

    public a_2(Object handler, Object listener) {
        this.b = handler;
        this.c = listener;
    }
}

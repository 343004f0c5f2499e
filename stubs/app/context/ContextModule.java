// Stands in for a Dagger module of a shrunk library: it holds the context that its provider hands
// out.
package app.context;

public class ContextModule {
    public ContextProvider contextHolder;

    public ContextModule(ContextProvider contextHolder) {
        this.contextHolder = contextHolder;
    }
}

// Stands in for a Dagger-generated context holder of a shrunk library: keeps the application
// context that the library's components are provided with.
package app.context;

import android.content.Context;

public final class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}

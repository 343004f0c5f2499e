// Stand-in for the Giphy SDK's content-type bar (the Giphy SDK is not served; the app's code names
// it app.gifs.ui.s_2): a click on a type sets it as P, then N is told the chosen type.
package app.gifs.ui;

import com.giphy.sdk.ui.GPHContentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class s_2 {
    /** The content type chosen last. */
    public GPHContentType P;
    /** Told of each chosen content type. */
    public Function1<GPHContentType, Unit> N;

    public s_2(Function1<GPHContentType, Unit> listener) {
        this.N = listener;
    }

    public void setGphContentType(GPHContentType type) {
        this.P = type;
    }
}

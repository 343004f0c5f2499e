/*
 * Output stream base class whose close declares no IOException; any failure is passed to c_2.v.
 */
package app.media;

import java.io.IOException;
import java.io.OutputStream;

public abstract class SafeOutputStream extends OutputStream {
    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            com.facebook.imagepipeline.nativecode.c_2.v(e);
            throw null;
        }
    }
}

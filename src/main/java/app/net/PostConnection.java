/*
 * Holds an HttpURLConnection set up for a request body. The constructor enables output, wraps the
 * connection's output stream in a DelegatingOutputStream exposed as output, and connects.
 * disconnect closes that output stream if output was enabled and ignores any IOException. It then
 * drops the connection reference, so later calls return at once. It does not call the connection's
 * own disconnect.
 */
package app.net;

import com.facebook.imagepipeline.nativecode.Uploader;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import stream.DelegatingOutputStream;
import stream.IoUtils;

public final class PostConnection extends Uploader {

    public final DelegatingOutputStream output;
    public HttpURLConnection connection;
    public final UrlConnectionStack stack;

    public PostConnection(UrlConnectionStack connectionStack, HttpURLConnection httpURLConnection) throws IOException {
        this.stack = connectionStack;
        this.connection = httpURLConnection;
        // Output must be enabled before getOutputStream, which otherwise throws ProtocolException.
        this.connection.setDoOutput(true);
        // getOutputStream already opens the connection, so the connect call below is ignored by
        // HttpURLConnection.
        OutputStream outputStream = this.connection.getOutputStream();
        DelegatingOutputStream delegatingOutputStream = new DelegatingOutputStream();
        delegatingOutputStream.target = outputStream;
        this.output = delegatingOutputStream;
        this.connection.connect();
    }

    public final void disconnect() {
        if (this.connection == null) {
            return;
        }

        if (this.connection.getDoOutput()) {
            try {
                Closeable outputStream = this.connection.getOutputStream();
                int flag = IoUtils.defaultFlag;
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException unused) {
            }
        }
        this.connection = null;
    }
}

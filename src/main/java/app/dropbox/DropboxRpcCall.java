/*
 * Sends one Dropbox RPC-style POST and turns the reply into a value. execute() puts a single
 * Bearer Authorization header, built from the config's access token, on the header list, then
 * posts the body to the route. A 200 reply is parsed as JSON by the given deserializer. A 409
 * reply becomes a DbxWrappedException, any other status becomes an unexpected-status DbxException,
 * and the response body is closed on every path.
 */
package app.dropbox;

import app.serializers.CursorSource;
import app.serializers.NonNullSerializer;
import app.serializers.SerializationSettings;

import com.dropbox.core.BadResponseException;
import com.dropbox.core.DbxException;
import com.dropbox.core.DbxRequestUtil;
import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.http.HttpRequestor;
import com.dropbox.core.stone.StoneSerializer;
import com.dropbox.core.stone.StoneSerializers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jsoncore.JsonParseException;
import jsoncore.JsonParser;

public final class DropboxRpcCall {
    public final DropboxConfig config;
    public final boolean headersPrepared;
    public final List headers;
    public final String routeName;
    public final String routeStyle;
    public final byte[] body;
    public final CursorSource deserializer;
    public final StoneSerializer errorDeserializer;

    /**
     * Leaves headersPrepared false, so every execute() rewrites the Authorization header. The void
     * error serializer means a 409 carries no decoded error value.
     */
    public DropboxRpcCall(DropboxConfig config, ArrayList headers, String routeName, String routeStyle, byte[] body, NonNullSerializer deserializer) {
        StoneSerializer errorDeserializer = StoneSerializers.void_();
        this.config = config;
        this.headersPrepared = false;
        this.headers = headers;
        this.routeName = routeName;
        this.routeStyle = routeStyle;
        this.body = body;
        this.deserializer = deserializer;
        this.errorDeserializer = errorDeserializer;
    }

    public final Object execute() throws DbxException, DbxWrappedException {
        ArrayList<HttpRequestor.Header> arrayList;
        DropboxConfig dropboxConfig = this.config;
        List list = this.headers;
        if (!this.headersPrepared) {
            if (list == null) {
                arrayList = new ArrayList();
            } else {
                arrayList = new ArrayList();
                for (HttpRequestor.Header httpHeader : (List<HttpRequestor.Header>) list) {
                    if ("Authorization".equals(httpHeader.getKey())) {
                        arrayList.add(httpHeader);
                    }
                }
                // Removing every existing Authorization header first stops repeated calls from
                // stacking them. This edits the caller's list in place.
                list.removeAll(arrayList);
            }
            // A missing token fails here with NullPointerException before any request is sent.
            String str = dropboxConfig.credential.accessToken;
            if (str == null) {
                throw new NullPointerException("accessToken");
            }
            // With no caller list a fresh one is built, so the headers field itself stays null.
            if (list == null) {
                list = new ArrayList();
            }
            list.add(new HttpRequestor.Header("Authorization", "Bearer ".concat(str)));
        }
        HttpRequestor.Response response = DbxRequestUtil.startPostRaw(dropboxConfig.requestConfig, "OfficialDropboxJavaSDKv2", this.routeName, this.routeStyle, this.body, list);
        try {
            int i = response.getStatusCode();
            if (i == 200) {
                Object obj4 = response.getBody();
                InputStream inputStream = (InputStream) obj4;
                JsonParser reader = SerializationSettings.defaultMapper.createReader(inputStream);
                // Advances to the first token so the deserializer starts at the value rather than
                // before it.
                reader.nextToken();
                return this.deserializer.deserialize(reader);
            } else if (i == 409) {
                // Exceptions thrown here are not caught by the blocks below, but the finally block
                // still closes the body.
                throw DbxWrappedException.fromResponse(this.errorDeserializer, response, DbxRequestUtil.getRequestId(response));
            } else {
                throw DbxRequestUtil.unexpectedStatus(response);
            }
        } catch (JsonParseException e2) {
            String requestId = DbxRequestUtil.getFirstHeaderMaybe(response, "X-Dropbox-Request-Id");
            throw new BadResponseException(requestId, "Bad JSON: " + e2.getMessage(), e2);
        } catch (IOException e3) {
            // Any other read failure is reported as a network error.
            throw new NetworkIOException(e3);
        } finally {
            try {
                response.getBody().close();
            } catch (IOException ignored) {
            }
        }
    }
}

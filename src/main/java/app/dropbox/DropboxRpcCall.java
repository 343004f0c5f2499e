package app.dropbox;

import app.net.HttpHeader;
import app.serializers.Deserializer;
import app.serializers.NonNullSerializer;
import app.serializers.SerializationSettings;
import app.serializers.VoidSerializer;

import dropboxcore.ApiException;
import dropboxcore.InvalidResponseException;
import dropboxcore.NetworkException;
import dropboxcore.RequestUtil;
import dropboxcore.WrappedErrorException;

import httpclient.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import json.JsonParsingException;
import json.JsonReader;

/**
 * One RPC-style POST to a Dropbox route, authenticated with the configured access token.
 */
public final class DropboxRpcCall {
    public final DropboxConfig config;
    public final boolean headersPrepared;
    public final List headers;
    public final String routeName;
    public final String routeStyle;
    public final byte[] body;
    public final Deserializer deserializer;
    public final Deserializer errorDeserializer;

    /**
     * Errors always decode with VoidSerializer, and headersPrepared is always false, so every
     * execute rebuilds the Authorization header.
     */
    public DropboxRpcCall(DropboxConfig config, ArrayList headers, String routeName, String routeStyle, byte[] body, NonNullSerializer deserializer) {
        VoidSerializer errorDeserializer = VoidSerializer.INSTANCE;
        this.config = config;
        this.headersPrepared = false;
        this.headers = headers;
        this.routeName = routeName;
        this.routeStyle = routeStyle;
        this.body = body;
        this.deserializer = deserializer;
        this.errorDeserializer = errorDeserializer;
    }

    public final Object execute() throws ApiException, WrappedErrorException {
        ArrayList<HttpHeader> arrayList;
        DropboxConfig dropboxConfig = this.config;
        if (!this.headersPrepared) {
            Random random = RequestUtil.random;
            List list = this.headers;
            if (list == null) {
                arrayList = new ArrayList();
            } else {
                arrayList = new ArrayList();
                // Caller-supplied Authorization headers are taken out so only the bearer header
                // added below is sent.
                for (HttpHeader httpHeader : (List<HttpHeader>) list) {
                    if ("Authorization".equals(httpHeader.key)) {
                        arrayList.add(httpHeader);
                    }
                }
                list.removeAll(arrayList);
            }
            String str = dropboxConfig.credential.accessToken;
            // A missing token fails with NullPointerException before any request is sent.
            if (str == null) {
                throw new NullPointerException("accessToken");
            }
            if (list == null) {
                list = new ArrayList();
            }
            list.add(new HttpHeader("Authorization", "Bearer ".concat(str)));
        }
        HttpResponse response = RequestUtil.startPost(dropboxConfig.requestConfig, "OfficialDropboxJavaSDKv2", this.routeName, this.routeStyle, this.body, this.headers);
        try {
            int i = response.statusCode;
            // 200 parses the body, 409 becomes WrappedErrorException, and any other status becomes
            // an unexpected-status error.
            if (i == 200) {
                Object obj4 = response.body;
                InputStream inputStream = (InputStream) obj4;
                JsonReader reader = SerializationSettings.defaultMapper.createReader(inputStream);
                // Moves the reader onto the first token, which is where the deserializer starts.
                reader.nextToken();
                return this.deserializer.deserialize(reader);
            } else if (i == 409) {
                throw WrappedErrorException.fromResponse(this.errorDeserializer, response);
            } else {
                throw RequestUtil.unexpectedStatus(response);
            }
        } catch (JsonParsingException e2) {
            RequestUtil.getHeader(response, "X-Dropbox-Request-Id");
            throw new InvalidResponseException("Bad JSON: " + e2.getMessage(), e2);
        } catch (IOException e3) {
            throw new NetworkException(e3);
        }
    }
}

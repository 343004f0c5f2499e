/*
 * Holds the payment details that callers set field by field, and turns them into the gateway URL.
 * buildUrl writes them as a plain query string and encrypts it with AES/CBC/PKCS5 using the key
 * and IV fields. It then Base64-encodes the result and escapes '+' as "%2B", the escape
 * PaymentPageClient reverses when reading the gateway's reply. Only clientName is repeated
 * unencrypted after the query value, and baseUrl is prepended. The result is also kept in url.
 */
package app.payment2;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PaymentRequest {
    public String amount;
    public String baseUrl;
    public String clientName;
    public String contactNo;
    public String email;
    public String failureUrl;
    public String firstName;
    public String iv;
    public String key;
    public String lastName;
    public String password;
    public String redirectUrl;
    public String txnId;
    public String url;
    public String username;
    public String address;

    /**
     * Field values are appended without URL encoding, and a null field appears as "null". The
     * method overwrites url on every call, so it may be called again after fields change.
     */
    public final String buildUrl() {
        StringBuilder body = new StringBuilder("?clientName=");
        body.append(this.clientName);
        body.append("&usern=");
        body.append(this.username);
        body.append("&pass=");
        body.append(this.password);
        body.append("&amt=");
        body.append(this.amount);
        body.append("&txnId=");
        body.append(this.txnId);
        body.append("&firstName=");
        body.append(this.firstName);
        body.append("&lstName=");
        body.append(this.lastName);
        body.append("&contactNo=");
        body.append(this.contactNo);
        body.append("&Email=");
        body.append(this.email);
        body.append("&Add=");
        body.append(this.address);
        body.append("&ru=");
        body.append(this.redirectUrl);
        body.append("&failureURL=");
        body.append(this.failureUrl);
        String query = body.toString();
        // If encryption fails, the exception is only logged and url keeps this unencrypted query
        // string, which is still wrapped and returned below.
        this.url = query;
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(this.iv.getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(this.key.getBytes("UTF-8"), "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // Mode 1 is Cipher.ENCRYPT_MODE. NO_WRAP keeps the Base64 text on one line so it can
            // sit inside a URL.
            instance.init(1, secretKeySpec, ivParameterSpec);
            this.url = Base64.encodeToString(instance.doFinal(query.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Base64 output can contain '+', which a query string would read as a space, so it is
        // escaped first.
        this.url = this.url.replace("+", "%2B");
        this.url = "?query=" + this.url + "&clientName=" + this.clientName;
        this.url = this.baseUrl + this.url;
        return this.url;
    }
}

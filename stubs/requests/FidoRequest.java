// Stand-in for FIDO2's PublicKeyCredentialRequestOptions (play-services-fido is not served): the
// challenge to sign, the relying party id and the timeout in seconds.
package requests;

public final class FidoRequest {
    public final byte[] challenge;
    public final String rpId;
    public final Double timeoutSeconds;

    public FidoRequest(byte[] challenge, String rpId, Double timeoutSeconds) {
        this.challenge = challenge;
        this.rpId = rpId;
        this.timeoutSeconds = timeoutSeconds;
    }
}

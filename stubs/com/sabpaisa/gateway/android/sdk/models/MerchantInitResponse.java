package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's MerchantInitResponse (the SDK is not served): the EMI service's answer to authenticate().

public class MerchantInitResponse {
    private String status;
    private String token;
    private String message;

    public MerchantInitResponse() {
    }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}

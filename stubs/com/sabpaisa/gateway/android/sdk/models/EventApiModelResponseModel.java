package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's EventApiModelResponseModel (the SDK is not served): the merchant URL returned for a payment event.

public class EventApiModelResponseModel {
    private String merchantUrl;
    private String status;

    public EventApiModelResponseModel() {
    }

    public String getMerchantUrl() { return merchantUrl; }
    public void setMerchantUrl(String merchantUrl) { this.merchantUrl = merchantUrl; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}

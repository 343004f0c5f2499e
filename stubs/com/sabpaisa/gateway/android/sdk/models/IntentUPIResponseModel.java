package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's IntentUPIResponseModel (the SDK is not served): UPI app deep links for one amount, from the intent UPI service.

public class IntentUPIResponseModel {
    private String gpay;
    private String phonepe;
    private String paytm;
    private String bhim;
    private String defaultLink;
    private String epUrl;

    public IntentUPIResponseModel() {
    }

    public String getGpay() { return gpay; }
    public void setGpay(String gpay) { this.gpay = gpay; }
    public String getPhonepe() { return phonepe; }
    public void setPhonepe(String phonepe) { this.phonepe = phonepe; }
    public String getPaytm() { return paytm; }
    public void setPaytm(String paytm) { this.paytm = paytm; }
    public String getBhim() { return bhim; }
    public void setBhim(String bhim) { this.bhim = bhim; }
    public String getDefault() { return defaultLink; }
    public void setDefault(String defaultLink) { this.defaultLink = defaultLink; }
    public String getEpUrl() { return epUrl; }
    public void setEpUrl(String epUrl) { this.epUrl = epUrl; }
}

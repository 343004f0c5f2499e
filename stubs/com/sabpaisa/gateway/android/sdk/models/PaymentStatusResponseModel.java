package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's PaymentStatusResponseModel (the SDK is not served): the encrypted status of a transaction.

public class PaymentStatusResponseModel {
    private String statusResponseData;
    private String status;

    public PaymentStatusResponseModel() {
    }

    public String getStatusResponseData() { return statusResponseData; }
    public void setStatusResponseData(String statusResponseData) { this.statusResponseData = statusResponseData; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}

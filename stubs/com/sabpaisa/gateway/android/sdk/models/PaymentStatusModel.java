package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's PaymentStatusModel (the SDK is not served): an encrypted status query for one transaction.

public class PaymentStatusModel {
    private String clientCode;
    private String statusTransEncData;

    public PaymentStatusModel() {
    }

    public PaymentStatusModel(String clientCode, String statusTransEncData) {
        this.clientCode = clientCode;
        this.statusTransEncData = statusTransEncData;
    }

    public String getClientCode() { return clientCode; }
    public void setClientCode(String clientCode) { this.clientCode = clientCode; }
    public String getStatusTransEncData() { return statusTransEncData; }
    public void setStatusTransEncData(String statusTransEncData) { this.statusTransEncData = statusTransEncData; }
}

package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's DebitCreditCardInfoRequest (the SDK is not served): a card BIN to look up.

public class DebitCreditCardInfoRequest {
    private String cardNumber;
    private Boolean isEncrypted;

    public DebitCreditCardInfoRequest() {
    }

    public DebitCreditCardInfoRequest(String cardNumber, Boolean isEncrypted) {
        this.cardNumber = cardNumber;
        this.isEncrypted = isEncrypted;
    }

    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public Boolean getIsEncrypted() { return isEncrypted; }
    public void setIsEncrypted(Boolean isEncrypted) { this.isEncrypted = isEncrypted; }
}

package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's CardTypeModel (the SDK is not served): one card brand the gateway accepts.

public class CardTypeModel {
    private String cardType;
    private String cardName;
    private String imageUrl;
    /** The brand's position in the gateway's list; the card-type chooser marks the chosen row by it. */
    private int index;

    public CardTypeModel() {
    }

    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }
    public String getCardName() { return cardName; }
    public void setCardName(String cardName) { this.cardName = cardName; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
}

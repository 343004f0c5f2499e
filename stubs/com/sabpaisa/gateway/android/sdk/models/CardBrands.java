package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's CardBrands (the SDK is not served): the card brands the BIN
// service lists, each a CardTypeModel.

import java.util.ArrayList;

public class CardBrands {
    private ArrayList<CardTypeModel> detailFE;

    public CardBrands() {
    }

    public ArrayList<CardTypeModel> getDetailFE() { return detailFE; }
    public void setDetailFE(ArrayList<CardTypeModel> detailFE) { this.detailFE = detailFE; }
}

package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's DebitCreditCardInfoResponse (the SDK is not served): what the
// BIN service knows of a card.

public class DebitCreditCardInfoResponse {
    private String card_Brand;
    private String card_Type;
    private String card_Type_Code;
    private String bank_Name;
    private String country;
    private String card_Brand_Code;
    private String card_Category;
    private String issuer;
    private String bin;
    private String status;
    private String detail;
    private Boolean isDomestic;
    private String message;

    public DebitCreditCardInfoResponse() {
    }

    public DebitCreditCardInfoResponse(String card_Brand, String card_Type, String card_Type_Code, String bank_Name, String country, String card_Brand_Code, String card_Category, String issuer, String bin, String status, String detail, Boolean isDomestic, String message) {
        this.card_Brand = card_Brand;
        this.card_Type = card_Type;
        this.card_Type_Code = card_Type_Code;
        this.bank_Name = bank_Name;
        this.country = country;
        this.card_Brand_Code = card_Brand_Code;
        this.card_Category = card_Category;
        this.issuer = issuer;
        this.bin = bin;
        this.status = status;
        this.detail = detail;
        this.isDomestic = isDomestic;
        this.message = message;
    }

    public String getCard_Brand() { return card_Brand; }
    public void setCard_Brand(String card_Brand) { this.card_Brand = card_Brand; }
    public String getCard_Type() { return card_Type; }
    public void setCard_Type(String card_Type) { this.card_Type = card_Type; }
    public String getCard_Type_Code() { return card_Type_Code; }
    public void setCard_Type_Code(String card_Type_Code) { this.card_Type_Code = card_Type_Code; }
    public String getBank_Name() { return bank_Name; }
    public void setBank_Name(String bank_Name) { this.bank_Name = bank_Name; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getCard_Brand_Code() { return card_Brand_Code; }
    public void setCard_Brand_Code(String card_Brand_Code) { this.card_Brand_Code = card_Brand_Code; }
    public String getCard_Category() { return card_Category; }
    public void setCard_Category(String card_Category) { this.card_Category = card_Category; }
    public String getIssuer() { return issuer; }
    public void setIssuer(String issuer) { this.issuer = issuer; }
    public String getBin() { return bin; }
    public void setBin(String bin) { this.bin = bin; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public Boolean getIsDomestic() { return isDomestic; }
    public void setIsDomestic(Boolean isDomestic) { this.isDomestic = isDomestic; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}

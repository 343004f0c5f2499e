package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** What the merchant sends to start a checkout: client, payer, amount, keys and the active payment modes. */
public class PaymentDetailsModel implements Parcelable {

    public static final Parcelable.Creator<PaymentDetailsModel> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(13);

    private String clientCode;
    private String clientTxnid;
    private Integer clientId;
    private String clientName;
    private String payerEmail;
    private Boolean chkoutCancelBtn;
    private String payerMobNumber;
    private Boolean donationFlag;
    private Boolean isVpaVerify;
    private String amountType;
    private String aes_api_key;
    private String aes_api_iv;
    private String payerAddress;
    private String callbackUrl;
    private Double requestAmount;
    private String bankName;
    private String mid;
    private Boolean roundOffFlag;
    private ArrayList<Integer> donationSelectedIndex;
    private Float donationAmount;
    private Boolean emiFlag;
    private String payerName;
    private Boolean qrFlag;
    private String merchantUrl;
    private ArrayList<DonationData> donationList;
    private ArrayList<ActiveMapping> activeMapping;
    private Boolean intentFlag;
    private String disclaimerUrl;
    private Boolean showPaymentScreen;
    private Boolean intermediateLoading;
    private Boolean vpaFlag;
    private String merchantLogo;
    private String encData;

    public PaymentDetailsModel(String clientCode, String clientTxnid, Integer clientId, String clientName, String payerEmail, Boolean chkoutCancelBtn, String payerMobNumber, Boolean donationFlag, Boolean isVpaVerify, String amountType, String aes_api_key, String aes_api_iv, String payerAddress, String callbackUrl, Double requestAmount, String bankName, String mid, Boolean roundOffFlag, ArrayList<Integer> donationSelectedIndex, Float donationAmount, Boolean emiFlag, String payerName, Boolean qrFlag, String merchantUrl, ArrayList<DonationData> donationList, ArrayList<ActiveMapping> activeMapping, Boolean intentFlag, String disclaimerUrl, Boolean showPaymentScreen, Boolean intermediateLoading, Boolean vpaFlag, String merchantLogo, String encData) {
        this.clientCode = clientCode;
        this.clientTxnid = clientTxnid;
        this.clientId = clientId;
        this.clientName = clientName;
        this.payerEmail = payerEmail;
        this.chkoutCancelBtn = chkoutCancelBtn;
        this.payerMobNumber = payerMobNumber;
        this.donationFlag = donationFlag;
        this.isVpaVerify = isVpaVerify;
        this.amountType = amountType;
        this.aes_api_key = aes_api_key;
        this.aes_api_iv = aes_api_iv;
        this.payerAddress = payerAddress;
        this.callbackUrl = callbackUrl;
        this.requestAmount = requestAmount;
        this.bankName = bankName;
        this.mid = mid;
        this.roundOffFlag = roundOffFlag;
        this.donationSelectedIndex = donationSelectedIndex;
        this.donationAmount = donationAmount;
        this.emiFlag = emiFlag;
        this.payerName = payerName;
        this.qrFlag = qrFlag;
        this.merchantUrl = merchantUrl;
        this.donationList = donationList;
        this.activeMapping = activeMapping;
        this.intentFlag = intentFlag;
        this.disclaimerUrl = disclaimerUrl;
        this.showPaymentScreen = showPaymentScreen;
        this.intermediateLoading = intermediateLoading;
        this.vpaFlag = vpaFlag;
        this.merchantLogo = merchantLogo;
        this.encData = encData;
    }

    public String getClientCode() { return clientCode; }
    public void setClientCode(String clientCode) { this.clientCode = clientCode; }
    public String getClientTxnid() { return clientTxnid; }
    public void setClientTxnid(String clientTxnid) { this.clientTxnid = clientTxnid; }
    public Integer getClientId() { return clientId; }
    public void setClientId(Integer clientId) { this.clientId = clientId; }
    public String getClientName() { return clientName; }
    public void setClientName(String clientName) { this.clientName = clientName; }
    public String getPayerEmail() { return payerEmail; }
    public void setPayerEmail(String payerEmail) { this.payerEmail = payerEmail; }
    public Boolean getChkoutCancelBtn() { return chkoutCancelBtn; }
    public void setChkoutCancelBtn(Boolean chkoutCancelBtn) { this.chkoutCancelBtn = chkoutCancelBtn; }
    public String getPayerMobNumber() { return payerMobNumber; }
    public void setPayerMobNumber(String payerMobNumber) { this.payerMobNumber = payerMobNumber; }
    public Boolean getDonationFlag() { return donationFlag; }
    public void setDonationFlag(Boolean donationFlag) { this.donationFlag = donationFlag; }
    public Boolean getIsVpaVerify() { return isVpaVerify; }
    public void setIsVpaVerify(Boolean isVpaVerify) { this.isVpaVerify = isVpaVerify; }
    public String getAmountType() { return amountType; }
    public void setAmountType(String amountType) { this.amountType = amountType; }
    public String getAes_api_key() { return aes_api_key; }
    public void setAes_api_key(String aes_api_key) { this.aes_api_key = aes_api_key; }
    public String getAes_api_iv() { return aes_api_iv; }
    public void setAes_api_iv(String aes_api_iv) { this.aes_api_iv = aes_api_iv; }
    public String getPayerAddress() { return payerAddress; }
    public void setPayerAddress(String payerAddress) { this.payerAddress = payerAddress; }
    public String getCallbackUrl() { return callbackUrl; }
    public void setCallbackUrl(String callbackUrl) { this.callbackUrl = callbackUrl; }
    public Double getRequestAmount() { return requestAmount; }
    public void setRequestAmount(Double requestAmount) { this.requestAmount = requestAmount; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getMid() { return mid; }
    public void setMid(String mid) { this.mid = mid; }
    public Boolean getRoundOffFlag() { return roundOffFlag; }
    public void setRoundOffFlag(Boolean roundOffFlag) { this.roundOffFlag = roundOffFlag; }
    public ArrayList<Integer> getDonationSelectedIndex() { return donationSelectedIndex; }
    public void setDonationSelectedIndex(ArrayList<Integer> donationSelectedIndex) { this.donationSelectedIndex = donationSelectedIndex; }
    public Float getDonationAmount() { return donationAmount; }
    public void setDonationAmount(Float donationAmount) { this.donationAmount = donationAmount; }
    public Boolean getEmiFlag() { return emiFlag; }
    public void setEmiFlag(Boolean emiFlag) { this.emiFlag = emiFlag; }
    public String getPayerName() { return payerName; }
    public void setPayerName(String payerName) { this.payerName = payerName; }
    public Boolean getQrFlag() { return qrFlag; }
    public void setQrFlag(Boolean qrFlag) { this.qrFlag = qrFlag; }
    public String getMerchantUrl() { return merchantUrl; }
    public void setMerchantUrl(String merchantUrl) { this.merchantUrl = merchantUrl; }
    public ArrayList<DonationData> getDonationList() { return donationList; }
    public void setDonationList(ArrayList<DonationData> donationList) { this.donationList = donationList; }
    public ArrayList<ActiveMapping> getActiveMapping() { return activeMapping; }
    public void setActiveMapping(ArrayList<ActiveMapping> activeMapping) { this.activeMapping = activeMapping; }
    public Boolean getIntentFlag() { return intentFlag; }
    public void setIntentFlag(Boolean intentFlag) { this.intentFlag = intentFlag; }
    public String getDisclaimerUrl() { return disclaimerUrl; }
    public void setDisclaimerUrl(String disclaimerUrl) { this.disclaimerUrl = disclaimerUrl; }
    public Boolean getShowPaymentScreen() { return showPaymentScreen; }
    public void setShowPaymentScreen(Boolean showPaymentScreen) { this.showPaymentScreen = showPaymentScreen; }
    public Boolean getIntermediateLoading() { return intermediateLoading; }
    public void setIntermediateLoading(Boolean intermediateLoading) { this.intermediateLoading = intermediateLoading; }
    public Boolean getVpaFlag() { return vpaFlag; }
    public void setVpaFlag(Boolean vpaFlag) { this.vpaFlag = vpaFlag; }
    public String getMerchantLogo() { return merchantLogo; }
    public void setMerchantLogo(String merchantLogo) { this.merchantLogo = merchantLogo; }
    /** The client's own logo, shown on the checkout page when isClientLogoFlag is true; not parcelled. */
    private Boolean clientLogoFlag;
    private String clientLogo;
    public Boolean isClientLogoFlag() { return clientLogoFlag; }
    public void setClientLogoFlag(Boolean clientLogoFlag) { this.clientLogoFlag = clientLogoFlag; }
    public String getClientLogo() { return clientLogo; }
    public void setClientLogo(String clientLogo) { this.clientLogo = clientLogo; }
    public String getEncData() { return encData; }
    public void setEncData(String encData) { this.encData = encData; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientCode);
        dest.writeString(clientTxnid);
        if (clientId == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(clientId); }
        dest.writeString(clientName);
        dest.writeString(payerEmail);
        if (chkoutCancelBtn == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(chkoutCancelBtn ? 1 : 0); }
        dest.writeString(payerMobNumber);
        if (donationFlag == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(donationFlag ? 1 : 0); }
        if (isVpaVerify == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(isVpaVerify ? 1 : 0); }
        dest.writeString(amountType);
        dest.writeString(aes_api_key);
        dest.writeString(aes_api_iv);
        dest.writeString(payerAddress);
        dest.writeString(callbackUrl);
        if (requestAmount == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeDouble(requestAmount); }
        dest.writeString(bankName);
        dest.writeString(mid);
        if (roundOffFlag == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(roundOffFlag ? 1 : 0); }
        if (donationSelectedIndex == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(donationSelectedIndex.size()); for (Integer v : donationSelectedIndex) dest.writeInt(v); }
        if (donationAmount == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeFloat(donationAmount); }
        if (emiFlag == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(emiFlag ? 1 : 0); }
        dest.writeString(payerName);
        if (qrFlag == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(qrFlag ? 1 : 0); }
        dest.writeString(merchantUrl);
        if (donationList == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(donationList.size()); for (DonationData v : donationList) v.writeToParcel(dest, flags); }
        if (activeMapping == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(activeMapping.size()); for (ActiveMapping v : activeMapping) { if (v == null) { dest.writeInt(0); } else { dest.writeInt(1); v.writeToParcel(dest, flags); } } }
        if (intentFlag == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(intentFlag ? 1 : 0); }
        dest.writeString(disclaimerUrl);
        if (showPaymentScreen == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(showPaymentScreen ? 1 : 0); }
        if (intermediateLoading == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(intermediateLoading ? 1 : 0); }
        if (vpaFlag == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(vpaFlag ? 1 : 0); }
        dest.writeString(merchantLogo);
        dest.writeString(encData);
    }
}

/*
 * Holds one payment request with getters and setters and writes it to a Parcel. The shorter
 * constructor passes null for donationAmount and deviceInfo to the full one. writeToParcel writes
 * each nullable number, nested object or flag as 0 for null, or as 1 followed by the value, and
 * writes strings directly. CREATOR is a PaymentModelCreator built with 1, so any change to the
 * written order must be matched there.
 */
package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** A payment submitted to the gateway. */
public class CreditCardRequest implements Parcelable {

    public static final Parcelable.Creator<CreditCardRequest> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(1);

    private Long clientId;
    private Double requestAmount;
    private String udf1;
    private String clientTxnid;
    private String clientName;
    private String clientCode;
    private Double amount;
    private String payerEmail;
    private String payerMobNumber;
    private String amountType;
    private PayMode payMode;
    private EndPoint endPoint;
    private String vpa;
    private String channelId;
    private CardBean cardBean;
    private Boolean binUpdateFlag;
    private Float donationAmount;
    private String deviceInfo;

    /** The form without a donation or device info (both left null), as the EMI pay button builds it. */
    public CreditCardRequest(Long clientId, Double requestAmount, String udf1, String clientTxnid, String clientName, String clientCode, Double amount, String payerEmail, String payerMobNumber, String amountType, PayMode payMode, EndPoint endPoint, String vpa, String channelId, CardBean cardBean, Boolean binUpdateFlag) {
        this(clientId, requestAmount, udf1, clientTxnid, clientName, clientCode, amount, payerEmail, payerMobNumber, amountType, payMode, endPoint, vpa, channelId, cardBean, binUpdateFlag, null, null);
    }

    public CreditCardRequest(Long clientId, Double requestAmount, String udf1, String clientTxnid, String clientName, String clientCode, Double amount, String payerEmail, String payerMobNumber, String amountType, PayMode payMode, EndPoint endPoint, String vpa, String channelId, CardBean cardBean, Boolean binUpdateFlag, Float donationAmount, String deviceInfo) {
        this.clientId = clientId;
        this.requestAmount = requestAmount;
        this.udf1 = udf1;
        this.clientTxnid = clientTxnid;
        this.clientName = clientName;
        this.clientCode = clientCode;
        this.amount = amount;
        this.payerEmail = payerEmail;
        this.payerMobNumber = payerMobNumber;
        this.amountType = amountType;
        this.payMode = payMode;
        this.endPoint = endPoint;
        this.vpa = vpa;
        this.channelId = channelId;
        this.cardBean = cardBean;
        this.binUpdateFlag = binUpdateFlag;
        this.donationAmount = donationAmount;
        this.deviceInfo = deviceInfo;
    }

    public Long getClientId() { return clientId; }
    public void setClientId(Long clientId) { this.clientId = clientId; }
    public Double getRequestAmount() { return requestAmount; }
    public void setRequestAmount(Double requestAmount) { this.requestAmount = requestAmount; }
    public String getUdf1() { return udf1; }
    public void setUdf1(String udf1) { this.udf1 = udf1; }
    public String getClientTxnid() { return clientTxnid; }
    public void setClientTxnid(String clientTxnid) { this.clientTxnid = clientTxnid; }
    public String getClientName() { return clientName; }
    public void setClientName(String clientName) { this.clientName = clientName; }
    public String getClientCode() { return clientCode; }
    public void setClientCode(String clientCode) { this.clientCode = clientCode; }
    public Double getAmount() { return amount; }
    public void setAmount(Double amount) { this.amount = amount; }
    public String getPayerEmail() { return payerEmail; }
    public void setPayerEmail(String payerEmail) { this.payerEmail = payerEmail; }
    public String getPayerMobNumber() { return payerMobNumber; }
    public void setPayerMobNumber(String payerMobNumber) { this.payerMobNumber = payerMobNumber; }
    public String getAmountType() { return amountType; }
    public void setAmountType(String amountType) { this.amountType = amountType; }
    public PayMode getPayMode() { return payMode; }
    public void setPayMode(PayMode payMode) { this.payMode = payMode; }
    public EndPoint getEndPoint() { return endPoint; }
    public void setEndPoint(EndPoint endPoint) { this.endPoint = endPoint; }
    public String getVpa() { return vpa; }
    public void setVpa(String vpa) { this.vpa = vpa; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public CardBean getCardBean() { return cardBean; }
    public void setCardBean(CardBean cardBean) { this.cardBean = cardBean; }
    public Boolean getBinUpdateFlag() { return binUpdateFlag; }
    public void setBinUpdateFlag(Boolean binUpdateFlag) { this.binUpdateFlag = binUpdateFlag; }
    public Float getDonationAmount() { return donationAmount; }
    public void setDonationAmount(Float donationAmount) { this.donationAmount = donationAmount; }
    public String getDeviceInfo() { return deviceInfo; }
    public void setDeviceInfo(String deviceInfo) { this.deviceInfo = deviceInfo; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (clientId == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeLong(clientId); }
        if (requestAmount == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeDouble(requestAmount); }
        dest.writeString(udf1);
        dest.writeString(clientTxnid);
        dest.writeString(clientName);
        dest.writeString(clientCode);
        if (amount == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeDouble(amount); }
        dest.writeString(payerEmail);
        dest.writeString(payerMobNumber);
        dest.writeString(amountType);
        if (payMode == null) { dest.writeInt(0); } else { dest.writeInt(1); payMode.writeToParcel(dest, flags); }
        if (endPoint == null) { dest.writeInt(0); } else { dest.writeInt(1); endPoint.writeToParcel(dest, flags); }
        dest.writeString(vpa);
        dest.writeString(channelId);
        if (cardBean == null) { dest.writeInt(0); } else { dest.writeInt(1); cardBean.writeToParcel(dest, flags); }
        if (binUpdateFlag == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(binUpdateFlag ? 1 : 0); }
        if (donationAmount == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeFloat(donationAmount); }
        dest.writeString(deviceInfo);
    }
}

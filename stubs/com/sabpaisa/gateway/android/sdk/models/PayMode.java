package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** A payment mode (cards, UPI, net banking, ...). */
public class PayMode implements Parcelable {

    public static final Parcelable.Creator<PayMode> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(12);

    private Integer paymodeId;
    private String paymodeName;
    private String displayName;
    private Boolean performanceFlag;
    private Boolean active;

    public PayMode(Integer paymodeId, String paymodeName, String displayName, Boolean performanceFlag, Boolean active) {
        this.paymodeId = paymodeId;
        this.paymodeName = paymodeName;
        this.displayName = displayName;
        this.performanceFlag = performanceFlag;
        this.active = active;
    }

    public Integer getPaymodeId() { return paymodeId; }
    public void setPaymodeId(Integer paymodeId) { this.paymodeId = paymodeId; }
    public String getPaymodeName() { return paymodeName; }
    public void setPaymodeName(String paymodeName) { this.paymodeName = paymodeName; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public Boolean getPerformanceFlag() { return performanceFlag; }
    public void setPerformanceFlag(Boolean performanceFlag) { this.performanceFlag = performanceFlag; }
    public Boolean getActive() { return active; }
    public void setActive(Boolean active) { this.active = active; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (paymodeId == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(paymodeId); }
        dest.writeString(paymodeName);
        dest.writeString(displayName);
        if (performanceFlag == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(performanceFlag ? 1 : 0); }
        if (active == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(active ? 1 : 0); }
    }
}

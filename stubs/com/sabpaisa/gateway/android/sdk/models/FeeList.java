package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** One fee slab of a payment mode. */
public class FeeList implements Parcelable {

    public static final Parcelable.Creator<FeeList> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(8);

    private long id;
    private int feeId;
    private float slabFloor;
    private float slabCeiling;
    private String convchargesType;
    private float convcharges;
    private String endPointchargesTypes;
    private float endPointcharge;
    private String gstType;
    private float gst;
    private boolean taxApplicableConvcharges;
    private boolean taxApplicableEndpointcharges;

    public FeeList(long id, int feeId, float slabFloor, float slabCeiling, String convchargesType, float convcharges, String endPointchargesTypes, float endPointcharge, String gstType, float gst, boolean taxApplicableConvcharges, boolean taxApplicableEndpointcharges) {
        this.id = id;
        this.feeId = feeId;
        this.slabFloor = slabFloor;
        this.slabCeiling = slabCeiling;
        this.convchargesType = convchargesType;
        this.convcharges = convcharges;
        this.endPointchargesTypes = endPointchargesTypes;
        this.endPointcharge = endPointcharge;
        this.gstType = gstType;
        this.gst = gst;
        this.taxApplicableConvcharges = taxApplicableConvcharges;
        this.taxApplicableEndpointcharges = taxApplicableEndpointcharges;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getFeeId() { return feeId; }
    public void setFeeId(int feeId) { this.feeId = feeId; }
    public float getSlabFloor() { return slabFloor; }
    public void setSlabFloor(float slabFloor) { this.slabFloor = slabFloor; }
    public float getSlabCeiling() { return slabCeiling; }
    public void setSlabCeiling(float slabCeiling) { this.slabCeiling = slabCeiling; }
    public String getConvchargesType() { return convchargesType; }
    public void setConvchargesType(String convchargesType) { this.convchargesType = convchargesType; }
    public float getConvcharges() { return convcharges; }
    public void setConvcharges(float convcharges) { this.convcharges = convcharges; }
    public String getEndPointchargesTypes() { return endPointchargesTypes; }
    public void setEndPointchargesTypes(String endPointchargesTypes) { this.endPointchargesTypes = endPointchargesTypes; }
    public float getEndPointcharge() { return endPointcharge; }
    public void setEndPointcharge(float endPointcharge) { this.endPointcharge = endPointcharge; }
    public String getGstType() { return gstType; }
    public void setGstType(String gstType) { this.gstType = gstType; }
    public float getGst() { return gst; }
    public void setGst(float gst) { this.gst = gst; }
    public boolean getTaxApplicableConvcharges() { return taxApplicableConvcharges; }
    public void setTaxApplicableConvcharges(boolean taxApplicableConvcharges) { this.taxApplicableConvcharges = taxApplicableConvcharges; }
    public boolean getTaxApplicableEndpointcharges() { return taxApplicableEndpointcharges; }
    public void setTaxApplicableEndpointcharges(boolean taxApplicableEndpointcharges) { this.taxApplicableEndpointcharges = taxApplicableEndpointcharges; }
    public boolean isTaxApplicableConvcharges() { return taxApplicableConvcharges; }
    public boolean isTaxApplicableEndpointcharges() { return taxApplicableEndpointcharges; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(feeId);
        dest.writeFloat(slabFloor);
        dest.writeFloat(slabCeiling);
        dest.writeString(convchargesType);
        dest.writeFloat(convcharges);
        dest.writeString(endPointchargesTypes);
        dest.writeFloat(endPointcharge);
        dest.writeString(gstType);
        dest.writeFloat(gst);
        dest.writeInt(taxApplicableConvcharges ? 1 : 0);
        dest.writeInt(taxApplicableEndpointcharges ? 1 : 0);
    }
}

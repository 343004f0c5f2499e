/*
 * Carries one payment-mode mapping as a Parcelable, so it can travel in an Intent extra, as the
 * checkout screen sends it to the bank page under "active_mapping". Each nullable Integer, Boolean
 * or nested object is written as a 0 flag for null, or as a 1 flag followed by the value. The fee
 * list is written as a flag, then its size, then each entry. CREATOR reads the same fields in the
 * same order, so a field added to one side must be added to the other at the same place.
 */
package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's ActiveMapping (the SDK is not served): one payment mode the
// client has switched on, with its end point and fee slabs.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class ActiveMapping implements Parcelable {

    public static final Parcelable.Creator<ActiveMapping> CREATOR = new Parcelable.Creator<ActiveMapping>() {
        @Override
        public ActiveMapping createFromParcel(Parcel in) {
            Integer id = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
            String param9 = in.readString();
            String imageUrl = in.readString();
            Integer clientId = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
            Integer priority = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
            Boolean active = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);
            PayMode paymode = in.readInt() == 0 ? null : PayMode.CREATOR.createFromParcel(in);
            EndPoint endpoint = in.readInt() == 0 ? null : EndPoint.CREATOR.createFromParcel(in);
            Boolean selected = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);
            ArrayList<FeeList> feeList = null;
            if (in.readInt() != 0) {
                int size = in.readInt();
                feeList = new ArrayList<>(size);
                for (int i = 0; i != size; ++i) {
                    feeList.add(FeeList.CREATOR.createFromParcel(in));
                }
            }
            String feeForward = in.readString();
            String mappingName = in.readString();
            return new ActiveMapping(id, param9, imageUrl, clientId, priority, active, paymode, endpoint, selected, feeList, feeForward, mappingName);
        }

        @Override
        public ActiveMapping[] newArray(int size) {
            return new ActiveMapping[size];
        }
    };

    private Integer id;
    private String param9;
    private String imageUrl;
    private Integer clientId;
    private Integer priority;
    private Boolean active;
    private PayMode paymode;
    private EndPoint endpoint;
    private Boolean isSelectedAndroid;
    private ArrayList<FeeList> feeList;
    private String feeForward;
    private String mappingName;

    public ActiveMapping(Integer id, String param9, String imageUrl, Integer clientId, Integer priority, Boolean active,
                         PayMode paymode, EndPoint endpoint, Boolean isSelectedAndroid, ArrayList<FeeList> feeList,
                         String feeForward, String mappingName) {
        this.id = id;
        this.param9 = param9;
        this.imageUrl = imageUrl;
        this.clientId = clientId;
        this.priority = priority;
        this.active = active;
        this.paymode = paymode;
        this.endpoint = endpoint;
        this.isSelectedAndroid = isSelectedAndroid;
        this.feeList = feeList;
        this.feeForward = feeForward;
        this.mappingName = mappingName;
    }

    public Integer getId() { return id; }
    public String getParam9() { return param9; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public Integer getClientId() { return clientId; }
    public Integer getPriority() { return priority; }
    public Boolean getActive() { return active; }
    public PayMode getPaymode() { return paymode; }
    public EndPoint getEndpoint() { return endpoint; }
    /** Whether the payer has picked this mode on the screen (read as selectedAndroid or isSelectedAndroid). */
    public Boolean getSelectedAndroid() { return isSelectedAndroid; }
    public Boolean getIsSelectedAndroid() { return isSelectedAndroid; }
    public void setSelectedAndroid(Boolean selected) { this.isSelectedAndroid = selected; }
    public ArrayList<FeeList> getFeeList() { return feeList; }
    public String getFeeForward() { return feeForward; }
    public String getMappingName() { return mappingName; }

    @Override
    public int describeContents() { return 0; }

    private static void writeInt(Parcel dest, Integer v) {
        if (v == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(v); }
    }

    private static void writeBoolean(Parcel dest, Boolean v) {
        if (v == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(v ? 1 : 0); }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeInt(dest, id);
        dest.writeString(param9);
        dest.writeString(imageUrl);
        writeInt(dest, clientId);
        writeInt(dest, priority);
        writeBoolean(dest, active);
        if (paymode == null) { dest.writeInt(0); } else { dest.writeInt(1); paymode.writeToParcel(dest, flags); }
        if (endpoint == null) { dest.writeInt(0); } else { dest.writeInt(1); endpoint.writeToParcel(dest, flags); }
        writeBoolean(dest, isSelectedAndroid);
        if (feeList == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(feeList.size());
            for (FeeList fee : feeList) fee.writeToParcel(dest, flags);
        }
        dest.writeString(feeForward);
        dest.writeString(mappingName);
    }
}

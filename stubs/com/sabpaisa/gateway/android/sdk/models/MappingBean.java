package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** A client's mapping of a payment mode to an end point. */
public class MappingBean implements Parcelable {

    public static final Parcelable.Creator<MappingBean> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(11);

    private Long id;
    private String name;
    private Long clientId;
    private Long paymodeId;
    private Long endpointId;
    private Boolean active;
    private PayMode paymode;
    private EndPoint endpoint;

    public MappingBean(Long id, String name, Long clientId, Long paymodeId, Long endpointId, Boolean active, PayMode paymode, EndPoint endpoint) {
        this.id = id;
        this.name = name;
        this.clientId = clientId;
        this.paymodeId = paymodeId;
        this.endpointId = endpointId;
        this.active = active;
        this.paymode = paymode;
        this.endpoint = endpoint;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Long getClientId() { return clientId; }
    public void setClientId(Long clientId) { this.clientId = clientId; }
    public Long getPaymodeId() { return paymodeId; }
    public void setPaymodeId(Long paymodeId) { this.paymodeId = paymodeId; }
    public Long getEndpointId() { return endpointId; }
    public void setEndpointId(Long endpointId) { this.endpointId = endpointId; }
    public Boolean getActive() { return active; }
    public void setActive(Boolean active) { this.active = active; }
    public PayMode getPaymode() { return paymode; }
    public void setPaymode(PayMode paymode) { this.paymode = paymode; }
    public EndPoint getEndpoint() { return endpoint; }
    public void setEndpoint(EndPoint endpoint) { this.endpoint = endpoint; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeLong(id); }
        dest.writeString(name);
        if (clientId == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeLong(clientId); }
        if (paymodeId == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeLong(paymodeId); }
        if (endpointId == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeLong(endpointId); }
        if (active == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(active ? 1 : 0); }
        if (paymode == null) { dest.writeInt(0); } else { dest.writeInt(1); paymode.writeToParcel(dest, flags); }
        if (endpoint == null) { dest.writeInt(0); } else { dest.writeInt(1); endpoint.writeToParcel(dest, flags); }
    }
}

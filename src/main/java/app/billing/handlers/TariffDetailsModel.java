/*
 * Holds one tariff row parsed from the tariff list reply as twelve immutable strings and renders
 * them as text for logging. TariffResponseHandler stores "NA" in any field whose JSON key is
 * missing, so no field here is numeric and none is checked.
 */
package app.billing.handlers;

import java.io.Serializable;

/**
 * Serializable, and every field is a String, which is serializable too, so an instance can go into
 * an Intent extra or a Bundle as it is.
 */
public final class TariffDetailsModel implements Serializable {
    public final String hblNumTariffId;
    public final String gstrTariffId;
    public final String tariffName;
    public final String groupName;
    public final String reqQty;
    public final String hblNumTariffRate;
    public final String hrgNumPuk;
    public final String totNetCost;
    public final String sblNumServiceId;
    public final String payableAmt;
    public final String consumableCharge;
    public final String amtPaidByPat;

    /**
     * All twelve parameters are Strings taken by position, so two swapped arguments still compile.
     * TariffResponseHandler passes them in the same order as the JSON keys it reads.
     */
    public TariffDetailsModel(String hblNumTariffId, String gstrTariffId, String tariffName, String groupName, String reqQty, String hblNumTariffRate, String hrgNumPuk, String totNetCost, String sblNumServiceId, String payableAmt, String consumableCharge, String amtPaidByPat) {
        this.hblNumTariffId = hblNumTariffId;
        this.gstrTariffId = gstrTariffId;
        this.tariffName = tariffName;
        this.groupName = groupName;
        this.reqQty = reqQty;
        this.hblNumTariffRate = hblNumTariffRate;
        this.hrgNumPuk = hrgNumPuk;
        this.totNetCost = totNetCost;
        this.sblNumServiceId = sblNumServiceId;
        this.payableAmt = payableAmt;
        this.consumableCharge = consumableCharge;
        this.amtPaidByPat = amtPaidByPat;
    }

    @Override
    public final String toString() {
        // Each key is the lowercased field name and each value sits in single quotes; a null field
        // prints as null inside the quotes.
        StringBuilder sb = new StringBuilder("TariffDetailsModel{hblnumtariffid='");
        sb.append(this.hblNumTariffId);
        sb.append('\'');
        sb.append(", gstrtariffid='");
        sb.append(this.gstrTariffId);
        sb.append('\'');
        sb.append(", tariffname='");
        sb.append(this.tariffName);
        sb.append('\'');
        sb.append(", groupname='");
        sb.append(this.groupName);
        sb.append('\'');
        sb.append(", reqqty='");
        sb.append(this.reqQty);
        sb.append('\'');
        sb.append(", hblnumtariffrate='");
        sb.append(this.hblNumTariffRate);
        sb.append('\'');
        sb.append(", hrgnumpuk='");
        sb.append(this.hrgNumPuk);
        sb.append('\'');
        sb.append(", totnetcost='");
        sb.append(this.totNetCost);
        sb.append('\'');
        sb.append(", sblnumserviceid='");
        sb.append(this.sblNumServiceId);
        sb.append('\'');
        sb.append(", payableamt='");
        sb.append(this.payableAmt);
        sb.append('\'');
        sb.append(", consumablecharge='");
        sb.append(this.consumableCharge);
        sb.append('\'');
        sb.append(", amtpaidbypat='");
        sb.append(this.amtPaidByPat);
        sb.append('\'');
        // active is not a field and is always printed as true.
        sb.append(", active=");
        sb.append(true);
        sb.append('}');
        return sb.toString();
    }
}

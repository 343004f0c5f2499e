/*
 * A mutable Serializable holder. The constructor fills each name pair from one argument and leaves
 * stateCode and districtCode null. The pairs are plain public fields, so a later write to one
 * spelling does not update the other.
 */
package model;

import java.io.Serializable;

/**
 * The address part of an ABHA profile, passed between the ABHA screens as the "ADDRESS_DETAILS"
 * extra. The names are read under two spellings (state/stateName, district/districtName,
 * address/addressLine), so both hold the same value. The codes are not part of the reply that
 * builds it; they are set where a screen knows them.
 */
public class AbhaAddress implements Serializable {
    public String country;
    public String state;
    public String stateName;
    public String district;
    public String districtName;
    public String address;
    public String addressLine;
    public String pincode;
    public String stateCode;
    public String districtCode;

    /**
     * The arguments run country, state, district, address line, pincode; all are Strings, so
     * swapping two of them still compiles.
     */
    public AbhaAddress(String country, String state, String district, String addressLine, String pincode) {
        this.country = country;
        this.state = state;
        this.stateName = state;
        this.district = district;
        this.districtName = district;
        this.address = addressLine;
        this.addressLine = addressLine;
        this.pincode = pincode;
    }
}

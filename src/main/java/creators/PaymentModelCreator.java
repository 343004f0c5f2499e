/*
 * Rebuilds parcelled payment-gateway models and several small value types from an Android Parcel,
 * picking the type by the integer given to the constructor. createFromParcel and newArray switch
 * on that same integer, so index 0 yields a CardBean in both, index 22 a RectBounds, and any other
 * value falls to d_2. Each case reads fields strictly in sequence, so the read order must match
 * the order in which the matching writer wrote them. Nullable boxed fields and nested parcelables
 * use a leading int flag: 0 means null and nothing more is read for that field, while any other
 * value means the value follows.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.sabpaisa.gateway.android.sdk.models.ActiveMapping;
import com.sabpaisa.gateway.android.sdk.models.CardBean;
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest;
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse;
import com.sabpaisa.gateway.android.sdk.models.DonationData;
import com.sabpaisa.gateway.android.sdk.models.EncryptModel;
import com.sabpaisa.gateway.android.sdk.models.EncryptModelResponse;
import com.sabpaisa.gateway.android.sdk.models.EndPoint;
import com.sabpaisa.gateway.android.sdk.models.EventApiModelRequestModel;
import com.sabpaisa.gateway.android.sdk.models.FeeList;
import com.sabpaisa.gateway.android.sdk.models.GeneralImages;
import com.sabpaisa.gateway.android.sdk.models.ImageVersionModel;
import com.sabpaisa.gateway.android.sdk.models.MappingBean;
import com.sabpaisa.gateway.android.sdk.models.PayMode;
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel;
import com.sabpaisa.gateway.android.sdk.models.VpaValidationTokenRequestBody;
import com.sabpaisa.gateway.android.sdk.models.VpaValidationTokenResponseBody;
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdRequestBody;
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdResponseBody;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;

import app.http.KotlinChecks;

import pl.droidsonroids.gif.d_2;

import daterange.CalendarRangeConfig;

import triple.IntTriple;

import app.model2.GeoPoint;

import bounds.RectBounds;

public final class PaymentModelCreator implements Parcelable.Creator {

    /**
     * Set once at construction and never changed; it selects the branch in both createFromParcel
     * and newArray, so the same index must name the same type in both switches.
     */
    public final int creatorType;

    public PaymentModelCreator(int n) {
        this.creatorType = n;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Shared holder reused by two cases: case 11 stores an optional EndPoint in it and case 13
        // an optional Boolean, and it stays null when the matching presence flag is 0.
        Object upiIdRequestBody = null;
        switch (creatorType) {
            case 0:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                // Six strings read in order; a string written as null comes back as null through
                // readString.
                return new CardBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 1:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                // Arguments are evaluated left to right, which fixes the read order. An optional
                // number takes two reads, e.g. flag 1 then a long for the first argument, while
                // flag 0 yields null and consumes only the int. The optional Boolean takes a flag
                // and then an int, where non-zero means true, and nested PayMode, EndPoint and
                // CardBean values go to their own CREATOR only when their flag is non-zero.
                return new CreditCardRequest((parcel.readInt() == 0) ? null : Long.valueOf(parcel.readLong()), (parcel.readInt() == 0) ? null : Double.valueOf(parcel.readDouble()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (parcel.readInt() == 0) ? null : Double.valueOf(parcel.readDouble()), parcel.readString(), parcel.readString(), parcel.readString(), (parcel.readInt() == 0) ? null : PayMode.CREATOR.createFromParcel(parcel), (parcel.readInt() == 0) ? null : EndPoint.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), (parcel.readInt() == 0) ? null : CardBean.CREATOR.createFromParcel(parcel), (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0), (parcel.readInt() == 0) ? null : Float.valueOf(parcel.readFloat()), parcel.readString());
            case 2:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                // Forty-one strings, then a plain int, then a flagged Double; shifting any single
                // read misaligns every later field.
                return new CreditCardResponse(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readInt(), (parcel.readInt() == 0) ? null : Double.valueOf(parcel.readDouble()));
            case 3:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                // A boolean with no presence flag is stored as a single int, so any non-zero value
                // reads back as true.
                return new DonationData(parcel.readString(), parcel.readFloat(), parcel.readInt(), parcel.readInt() != 0);
            case 4:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                return new EncryptModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 5:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                return new EncryptModelResponse(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 6:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                // Only the leading Integer is optional; the six strings follow unconditionally.
                return new EndPoint((parcel.readInt() == 0) ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 7:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                return new EventApiModelRequestModel(parcel.readString());
            case 8:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                // Mixed primitives in fixed order: a long, an int, two floats, then three
                // string-and-float pairs, ending with two int-encoded booleans.
                return new FeeList(parcel.readLong(), parcel.readInt(), parcel.readFloat(), parcel.readFloat(), parcel.readString(), parcel.readFloat(), parcel.readString(), parcel.readFloat(), parcel.readString(), parcel.readFloat(), parcel.readInt() != 0, parcel.readInt() != 0);
            case 9:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                String string = parcel.readString();
                // Entry count is written before the pairs; the map is presized to it, and a count
                // of 0 gives an empty map.
                int int2 = parcel.readInt();
                HashMap<String, String> map = new HashMap<>(int2);
                for (int i = 0; i != int2; ++i) {
                    // Key is read before value because argument evaluation is left to right; each
                    // pair consumes two strings, so a count of 3 reads six strings after the
                    // count.
                    map.put(parcel.readString(), parcel.readString());
                }
                return new GeneralImages(string, map);
            case 10:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                String string2 = parcel.readString();
                // One creator reference serves all seven optional GeneralImages slots, each
                // preceded by its own presence flag, so the parcel holds the string followed by
                // seven flag-plus-object groups.
                Parcelable.Creator<GeneralImages> creator = GeneralImages.CREATOR;
                return new ImageVersionModel(string2, (parcel.readInt() == 0) ? null : creator.createFromParcel(parcel), (parcel.readInt() == 0) ? null : creator.createFromParcel(parcel), (parcel.readInt() == 0) ? null : creator.createFromParcel(parcel), (parcel.readInt() == 0) ? null : creator.createFromParcel(parcel), (parcel.readInt() == 0) ? null : creator.createFromParcel(parcel), (parcel.readInt() == 0) ? null : creator.createFromParcel(parcel), (parcel.readInt() == 0) ? null : creator.createFromParcel(parcel));
            case 11:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                // Locals are read one per statement here, so the read order is explicit and lines
                // up with the MappingBean constructor arguments.
                Long l = (parcel.readInt() == 0) ? null : Long.valueOf(parcel.readLong());
                String string3 = parcel.readString();
                Long l2 = (parcel.readInt() == 0) ? null : Long.valueOf(parcel.readLong());
                Long l3 = (parcel.readInt() == 0) ? null : Long.valueOf(parcel.readLong());
                Long l4 = (parcel.readInt() == 0) ? null : Long.valueOf(parcel.readLong());
                Boolean bool = (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0);
                PayMode payMode = (parcel.readInt() == 0) ? null : PayMode.CREATOR.createFromParcel(parcel);
                // The EndPoint is read into the shared holder and cast back at construction; with
                // flag 0 the cast passes null.
                if (parcel.readInt() != 0) {
                    upiIdRequestBody = EndPoint.CREATOR.createFromParcel(parcel);
                }
                return new MappingBean(l, string3, l2, l3, l4, bool, payMode, (EndPoint) upiIdRequestBody);
            case 12:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                return new PayMode((parcel.readInt() == 0) ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString(), (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0), (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0));
            case 13:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                Integer n = (parcel.readInt() == 0) ? null : Integer.valueOf(parcel.readInt());
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                Boolean bool2 = (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0);
                String readString5 = parcel.readString();
                Boolean bool3 = (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean bool4 = (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0);
                String readString6 = parcel.readString();
                String readString7 = parcel.readString();
                String readString8 = parcel.readString();
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                Double amountPaid = (parcel.readInt() == 0) ? null : Double.valueOf(parcel.readDouble());
                String bankName = parcel.readString();
                String str = parcel.readString();
                Boolean bool5 = (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0);
                // Optional list: an outer flag, then a size, then that many ints. Flag 0 leaves
                // the list null, unlike size 0, which yields an empty list.
                ArrayList<Integer> masterIds;
                if (parcel.readInt() == 0) {
                    masterIds = null;
                } else {
                    int size = parcel.readInt();
                    masterIds = new ArrayList<Integer>(size);
                    for (int i = 0; i != size; ++i) {
                        masterIds.add(Integer.valueOf(parcel.readInt()));
                    }
                }
                Float copyCharge = (parcel.readInt() == 0) ? null : Float.valueOf(parcel.readFloat());
                Boolean bool6 = (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0);
                String payerName = parcel.readString();
                Boolean bool7 = (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0);
                String readString11 = parcel.readString();
                ArrayList<DonationData> donations;
                if (parcel.readInt() == 0) {
                    donations = null;
                } else {
                    int size = parcel.readInt();
                    donations = new ArrayList<DonationData>(size);
                    // Entries have no per-item flag, so every element is a non-null DonationData
                    // rebuilt by its own creator.
                    for (int i = 0; i != size; ++i) {
                        donations.add(DonationData.CREATOR.createFromParcel(parcel));
                    }
                }
                ArrayList<ActiveMapping> activeMappings;
                if (parcel.readInt() == 0) {
                    activeMappings = null;
                } else {
                    int size = parcel.readInt();
                    activeMappings = new ArrayList<ActiveMapping>(size);
                    for (int i = 0; i != size; ++i) {
                        // Unlike the donation list, each ActiveMapping carries its own flag, so
                        // the list can hold null entries; e.g. size 2 with flags 1 then 0 gives
                        // one mapping followed by one null.
                        activeMappings.add((parcel.readInt() == 0) ? null : ActiveMapping.CREATOR.createFromParcel(parcel));
                    }
                }
                Boolean bool8 = (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0);
                String readString12 = parcel.readString();
                Boolean bool9 = (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean bool10 = (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0);
                // The shared holder now carries an optional Boolean, which takes two ints when
                // present; it is passed as the thirty-first of the thirty-three constructor
                // arguments.
                if (parcel.readInt() != 0) {
                    upiIdRequestBody = Boolean.valueOf(parcel.readInt() != 0);
                }
                String readString13 = parcel.readString();
                String readString14 = parcel.readString();
                return new PaymentDetailsModel(readString, readString2, n, readString3, readString4, bool2, readString5, bool3, bool4, readString6, readString7, readString8, readString9, readString10, amountPaid, bankName, str, bool5, masterIds, copyCharge, bool6, payerName, bool7, readString11, donations, activeMappings, bool8, readString12, bool9, bool10, (Boolean) upiIdRequestBody, readString13, readString14);
            case 14:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                // Forty-one strings and nothing else; their count and order must match the writer
                // exactly.
                return new TransactionResponsesModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString());
            case 15:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                return new VpaValidationTokenRequestBody(parcel.readString(), parcel.readString());
            case 16:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                return new VpaValidationTokenResponseBody(parcel.readString(), parcel.readString());
            case 17:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                return new VpaValidationUPiIdRequestBody(parcel.readString(), parcel.readString());
            case 18:
                KotlinChecks.checkParameterNotNull(parcel, "parcel");
                // A string followed by an int-encoded boolean with no presence flag.
                return new VpaValidationUPiIdResponseBody(parcel.readString(), parcel.readInt() != 0);
            case 19:
                // Defaults of 1900 to 2100 and empty sets are assigned first. Every field is then
                // replaced by parcel data in this order: min year, max year, min date, max date,
                // selectable days, disabled days.
                CalendarRangeConfig calendarRangeConfig = new CalendarRangeConfig(0);
                calendarRangeConfig.minYear = 1900;
                calendarRangeConfig.maxYear = 2100;
                calendarRangeConfig.selectableDays = new TreeSet<Calendar>();
                calendarRangeConfig.disabledDays = new HashSet<Calendar>();
                calendarRangeConfig.minYear = parcel.readInt();
                calendarRangeConfig.maxYear = parcel.readInt();
                // Calendars and the day sets travel as Java-serialized objects and are cast back
                // to the concrete Calendar, TreeSet and HashSet types.
                calendarRangeConfig.minDate = (Calendar) parcel.readSerializable();
                calendarRangeConfig.maxDate = (Calendar) parcel.readSerializable();
                calendarRangeConfig.selectableDays = (TreeSet<Calendar>) parcel.readSerializable();
                calendarRangeConfig.disabledDays = (HashSet<Calendar>) parcel.readSerializable();
                return calendarRangeConfig;
            case 20:
                // Three ints are read in field order: first, second, third.
                IntTriple intTriple = new IntTriple();
                intTriple.first = parcel.readInt();
                intTriple.second = parcel.readInt();
                intTriple.third = parcel.readInt();
                return intTriple;
            case 21:
                // GeoPoint reads its own fields through its Parcel constructor.
                return new GeoPoint(parcel);
            case 22:
                // Edges are read left, top, right, bottom; swapping two reads would silently
                // exchange coordinates.
                RectBounds rectBounds = new RectBounds();
                rectBounds.left = parcel.readFloat();
                rectBounds.top = parcel.readFloat();
                rectBounds.right = parcel.readFloat();
                rectBounds.bottom = parcel.readFloat();
                return rectBounds;
            default:
                // Any index outside 0 to 22, including a negative one, lands here.
                return new d_2(parcel);
        }
    }

    /**
     * Returns an empty typed array of length n under the same index mapping as createFromParcel,
     * so callers that build arrays get the concrete element type rather than Object[]; every slot
     * starts null.
     */
    @Override
    public final Object[] newArray(int n) {

        switch (creatorType) {
            case 0:
                return new CardBean[n];
            case 1:
                return new CreditCardRequest[n];
            case 2:
                return new CreditCardResponse[n];
            case 3:
                return new DonationData[n];
            case 4:
                return new EncryptModel[n];
            case 5:
                return new EncryptModelResponse[n];
            case 6:
                return new EndPoint[n];
            case 7:
                return new EventApiModelRequestModel[n];
            case 8:
                return new FeeList[n];
            case 9:
                return new GeneralImages[n];
            case 10:
                return new ImageVersionModel[n];
            case 11:
                return new MappingBean[n];
            case 12:
                return new PayMode[n];
            case 13:
                return new PaymentDetailsModel[n];
            case 14:
                return new TransactionResponsesModel[n];
            case 15:
                return new VpaValidationTokenRequestBody[n];
            case 16:
                return new VpaValidationTokenResponseBody[n];
            case 17:
                return new VpaValidationUPiIdRequestBody[n];
            case 18:
                return new VpaValidationUPiIdResponseBody[n];
            case 19:
                return new CalendarRangeConfig[n];
            case 20:
                return new IntTriple[n];
            case 21:
                return new GeoPoint[n];
            case 22:
                return new RectBounds[n];
            default:
                return new d_2[n];
        }
    }
}

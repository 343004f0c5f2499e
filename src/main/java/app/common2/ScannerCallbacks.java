/*
 * Gathers callbacks for many unrelated hosts into one class. Each instance holds one target object
 * and a mode, and every interface method casts target to the host type it serves, then reads or
 * updates that host's fields. The mode chosen at construction picks the branch in barcodeResult,
 * onErrorResponse and parseResponse, and so decides what target must be there; most other methods
 * depend only on target's type. It also carries a Reed-Solomon error corrector over a GaloisField
 * target, an EnumSet factory for a generic type, package-manager lookups on a Context, and a
 * thread-ownership check. A wrong pairing of mode and target shows up only as ClassCastException
 * when the callback fires.
 */
package app.common2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.os.Binder;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.handlers.MultiActionHandler;
import app.barcode.EventHost;
import app.construct.InstanceFactory;
import app.context.ContextModule;
import app.context.ContextProvider;
import prescription.DeptValueItem;
import app.util.ErrorHandler;
import app.failure.PendingError;
import forms.DrugEntryForm;
import app.http.HttpListener;
import app.inject.ProviderHost;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.google.gson.JsonIOException;
import app.measurement.EventSink;
import app.measurement.LogStreams;
import app.measurement.LogWriter;
import app.measurement.LoggerCallbacks;
import app.measurement.MeasurementHost;
import app.menu.MenuModel;
import app.menu.MenuPresenter;
import app.menu.NavigationMenuHost;
import app.chat.ResultCallback;
import app.platform.PlatformVersion;
import app.reedsolomon.GaloisField;
import app.reedsolomon.GfPoly;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import app.results.ResultEntry;
import app.rotation.BaseRotationListener;
import app.runnables.ProgressRunnable;
import app.scheduling.ScheduledTask;
import app.sheet.EdgeToEdgeCallback;
import app.sheet.SheetDialog;
import app.sources.EntrySource;
import app.tasks.Disposable;
import app.prescription2.PrescriptionUploadFragment;
import app.wheel.ScrollingListener;
import app.work.ScanTask;
import app.wrappers.InstantApps;

import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity;
import com.lanrano.aiimsgeneric.patientWallet.PatientWallet;
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgeneric.teleconsultency.SlotSelectionActivity;
import com.lanrano.aiimsgeneric.teleconsultency.TeleAppointmentSlotSelectionActivity;
import com.facebook.react.uimanager.m0_2;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ScannerCallbacks implements BarcodeCallback, ResultCallback, Response.ErrorListener, Disposable, EntrySource, com.facebook.react.uimanager.events.c_2, com.facebook.react.views.textinput.e_2, HttpListener, zzv, LoggerCallbacks, OnApplyWindowInsetsListener, MenuPresenter, ProviderHost, InstanceFactory, ScrollingListener {
    /**
     * mode picks the branch in barcodeResult, onFailure and parseResponse, and so decides which type
     * target is cast to there. A mismatched mode and target fails with ClassCastException.
     */
    public int mode;
    /**
     * The host object each callback acts on; the type it must have differs per method, and
     * assertOwnerThread stores a Thread here when it is null.
     */
    public Object target;

    /**
     * Mode 14 matches no case in barcodeResult, onErrorResponse or parseResponse, so those methods
     * take their default branches with this task as target.
     */
    public ScannerCallbacks(ScheduledTask scheduledTask) {
        this(scheduledTask, 14);
    }

    public ScannerCallbacks(Object obj, int i) {
        mode = i;
        target = obj;
    }

    /**
     * With no target, the only methods that work are those that never read target, plus
     * assertOwnerThread, which fills target in on its first call.
     */
    public ScannerCallbacks() {
        mode = 10;
        target = null;
    }

    /**
     * Mode 16 also matches no case, so the mode-switched methods take their default branches with
     * this activity as target.
     */
    public ScannerCallbacks(SignInHubActivity activity) {
        mode = 16;
        target = activity;
    }

    /**
     * target must be the ParameterizedType of an EnumSet, with a plain Class as its first type
     * argument. For example, EnumSet<Color> yields EnumSet.noneOf(Color.class). A raw EnumSet,
     * wildcard or type variable throws JsonIOException.
     */
    @Override
    public final Object createEmptyEnumSet() {
        if (!(this.target instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + this.target.toString());
        }
        // Only the first type argument is read, since EnumSet has exactly one.
        Type type = ((ParameterizedType) this.target).getActualTypeArguments()[0];
        if ((type instanceof Class)) {
            return EnumSet.noneOf((Class) type);
        }
        throw new JsonIOException("Invalid EnumSet type: " + this.target.toString());
    }

    @Override
    public final void onCleared() {
        return;
    }

    @Override
    public final void rethrowFromTarget() {
        // Waits on the task's worker, then rethrows any PendingError it recorded. sneakyThrow lets
        // a checked throwable from block or the pending error escape this method unchanged,
        // without a throws clause.
        try {
            ((ScanTask) this.target).worker.block();
            PendingError pendingError = ((ScanTask) this.target).pendingError;
            if (pendingError != null) {
                throw pendingError;
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void onRotate(float n) {
        GestureCropImageView gestureCropImageView = ((UCropActivity) this.target).G;
        // Scales the wheel delta down by 42 and rotates by that many degrees about the centre of
        // rectangle M; for example, n = 84 rotates 2 degrees. A zero result skips all work,
        // including the label update.
        float n2 = n / 42.0f;
        float n3 = gestureCropImageView.M.centerX();
        float n4 = gestureCropImageView.M.centerY();
        if (n2 != 0.0f) {
            Matrix imageMatrix = gestureCropImageView.g;
            imageMatrix.postRotate(n2, n3, n4);
            gestureCropImageView.setImageMatrix(imageMatrix);
            BaseRotationListener baseRotationListener = gestureCropImageView.y;
            if (baseRotationListener != null) {
                float[] mMatrixValues = gestureCropImageView.f;
                imageMatrix.getValues(mMatrixValues);
                // Recovers the image's total rotation from the matrix: atan2(values[1], values[0])
                // gives radians, the factor converts them to degrees, and the sign is flipped. For
                // example, after a net 30 degree rotation with no scale, values[1] is -0.5 and
                // values[0] is about 0.866, so atan2 gives -30 and n5 becomes 30.
                float n5 = (float) -(Math.atan2((double) mMatrixValues[1], (double) mMatrixValues[0]) * 57.29577951308232);
                TextView textView = ((UCropActivity) ((MultiActionHandler) baseRotationListener).target).P;
                if (textView != null) {
                    // One decimal and a degree sign, for example 30.0°, formatted in the default
                    // locale, so the decimal separator follows the device.
                    textView.setText(String.format(Locale.getDefault(), "%.1f\u00b0", new Object[]{Float.valueOf(n5)}));
                }
            }
        }
    }

    /**
     * Corrects symbol errors in place in array, where n is the number of check symbols and the
     * last element holds the x^0 coefficient. It evaluates n syndromes and returns at once if all
     * are zero. Otherwise it runs the extended Euclidean algorithm on x^n and the syndrome
     * polynomial to get the error locator and evaluator, finds the locator's roots by trying field
     * elements, computes each error value by Forney's formula, and XORs it into the located
     * symbol. It throws ReedSolomonException when the errors cannot be located consistently.
     */
    public final void correctErrors(int[] array, int n) throws ReedSolomonException {
        GaloisField field = (GaloisField) this.target;
        GfPoly poly = new GfPoly(field, array);
        int[] array2 = new int[n];
        boolean noError = true;
        for (int i = 0; i < n; ++i) {
            // Syndrome i is the received polynomial evaluated at alpha^(generatorBase + i). It is
            // stored at index n - 1 - i, so S_i becomes the x^i coefficient of the syndrome
            // polynomial.
            int evaluateAt = poly.evaluateAt(field.expTable[field.generatorBase + i]);
            array2[(n - 1 - i)] = evaluateAt;
            if (evaluateAt != 0) {
                noError = false;
            }
        }
        // All syndromes zero means no detectable error, so array is left untouched.
        if (noError) {
            return;
        }
        GfPoly syndrome = new GfPoly(field, array2);
        GfPoly monomial = field.monomial(n, 1);
        GfPoly lastRemainder;
        GfPoly remainder;
        // The syndrome polynomial has n coefficients, so its degree is at most n - 1 and x^n is
        // always the dividend here.
        if (monomial.getDegree() >= syndrome.getDegree()) {
            lastRemainder = monomial;
            remainder = syndrome;
        } else {
            lastRemainder = syndrome;
            remainder = monomial;
        }
        // lastTerm and term carry the multiplier sequence t, starting at 0 and 1; when the loop
        // stops, lastTerm is the error locator up to a constant factor.
        GfPoly lastTerm = field.zero;
        GfPoly term = field.one;
        // Euclidean division until the remainder's degree drops below n / 2
        while (true) {
            GfPoly olderRemainder = lastRemainder;
            GfPoly olderTerm = lastTerm;
            lastRemainder = remainder;
            lastTerm = term;
            // For example, with n = 10 the loop ends once the remainder has degree 4 or less;
            // lastRemainder is then the evaluator and lastTerm the locator.
            if (lastRemainder.getDegree() < n / 2) {
                break;
            }
            // A zero remainder before the target degree is reached means the syndromes admit no
            // locator.
            if (lastRemainder.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            remainder = olderRemainder;
            GfPoly quotient = field.zero;
            int leadCoefficient = lastRemainder.getCoefficient(lastRemainder.getDegree());
            int leadInverse = field.inverse(leadCoefficient);
            // Each pass cancels remainder's leading term with a scaled shift of lastRemainder and
            // adds the same monomial to quotient, until remainder's degree falls below the
            // divisor's.
            while (remainder.getDegree() >= lastRemainder.getDegree() && !remainder.isZero()) {
                int degreeGap = remainder.getDegree() - lastRemainder.getDegree();
                int scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), leadInverse);
                quotient = quotient.add(field.monomial(degreeGap, scale));
                remainder = remainder.add(lastRemainder.multiplyByMonomial(degreeGap, scale));
            }
            // The next multiplier is quotient times lastTerm plus olderTerm.
            term = quotient.multiply(lastTerm).add(olderTerm);
            if (remainder.getDegree() >= lastRemainder.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
        }
        // Both polynomials are divided by the locator's constant term so that term becomes 1; a
        // zero constant term cannot be normalised.
        int b = lastTerm.getCoefficient(0);
        if (b == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = field.inverse(b);
        GfPoly[] array5 = new GfPoly[] { lastTerm.scale(inverse), lastRemainder.scale(inverse) };
        GfPoly c = array5[0];
        GfPoly poly2 = array5[1];
        int d = c.getDegree();
        int[] locations;
        // A degree-1 locator 1 + X·x holds its single error location X as its x coefficient, so no
        // search is needed.
        if (d == 1) {
            locations = new int[] { c.getCoefficient(1) };
        }
        else {
            locations = new int[d];
            int found = 0;
            // Tries each nonzero field element; a root r gives the error location 1/r. Fewer than
            // d roots means the locator does not factor into distinct locations within the field.
            for (int i2 = 1; i2 < field.size && found < d; ++i2) {
                if (c.evaluateAt(i2) == 0) {
                    locations[found] = field.inverse(i2);
                    ++found;
                }
            }
            if (found != d) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int count = locations.length;
        int[] magnitudes = new int[count];
        // Forney's formula: the value at location X_i is the evaluator at X_i^-1, divided by the
        // product over j ≠ i of (1 + X_j·X_i^-1).
        for (int i = 0; i < count; ++i) {
            int locationInverse = field.inverse(locations[i]);
            int denominator = 1;
            for (int j = 0; j < count; ++j) {
                if (i != j) {
                    int n5 = field.multiply(locations[j], locationInverse);
                    // Flips the low bit of n5, giving n5 XOR 1 for the factor in the product.
                    int n6 = (n5 & 0x1) == 0 ? n5 | 0x1 : n5 & ~0x1;
                    denominator = field.multiply(denominator, n6);
                }
            }
            int magnitude = magnitudes[i] = field.multiply(poly2.evaluateAt(locationInverse), field.inverse(denominator));
            // When generatorBase is nonzero, the value is also multiplied by X_i^-1.
            if (field.generatorBase != 0) {
                magnitudes[i] = field.multiply(magnitude, locationInverse);
            }
        }
        int i3 = 0;
        while (i3 < locations.length) {
            // Location alpha^k marks the x^k coefficient, which sits k places before the end of
            // array. For example, with 26 symbols and log 3, index 25 - 3 = 22 is corrected; a log
            // above the last index would fall outside the codeword and is rejected.
            int last = array.length - 1;
            int location = locations[i3];
            // Zero has no logarithm, so a zero location is refused before the table lookup.
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            int position = last - field.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            // XORs the error value into the symbol, correcting it in place.
            array[position] ^= magnitudes[i3];
            ++i3;
        }
    }

    @Override
    public final void fitCropToBounds() {
        ((UCropActivity) this.target).G.setImageToWrapCropBounds(true);
    }

    @Override
    public final void resetCropView() {
        ((UCropActivity) this.target).G.g();
    }

    /**
     * Arguments arrive as (flags, name) and are passed on in PackageManager's (name, flags) order;
     * an unknown package throws NameNotFoundException.
     */
    public final PackageInfo getPackageInfoFor(int n, String s) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getPackageInfo(s, n);
    }

    public final ApplicationInfo getApplicationInfoFor(int n, String s) throws PackageManager.NameNotFoundException {
        return ((Context) this.target).getPackageManager().getApplicationInfo(s, n);
    }

    @Override
    public final void barcodeResult(BarcodeResult eventArgs) {
        switch (mode) {
            case 0:
                CrScannerFragment crScannerFragment;
                // The equals(...) ^ true test is a negation, so null text or text equal to the
                // stored crNumber is ignored; repeated decodes of the same code therefore do
                // nothing.
                if (eventArgs.getText() != null && eventArgs.getText().equals(((CrScannerFragment) this.target).crNumber) ^ true) {
                    ((CrScannerFragment) this.target).crNumber = eventArgs.getText();
                    // New text is classified by length: 11 to 19 characters is used directly as
                    // the CR number, 0 to 8 shows a retry toast, and 9, 10 or 20 and more is
                    // parsed as JSON. For example, a 15-character code navigates at once, while
                    // {"crno":"123456789012"}, 23 characters long, is parsed for its crno field.
                    if (((CrScannerFragment) this.target).crNumber.length() < 20 && ((CrScannerFragment) this.target).crNumber.length() > 10) {
                        ((CrScannerFragment) this.target).navigateToScreen(eventArgs.getText());
                    }
                    else if (((CrScannerFragment) this.target).crNumber.length() < 9) {
                        crScannerFragment = ((CrScannerFragment) this.target);
                        if (crScannerFragment.getActivity() != null) {
                            Toast.makeText(((CrScannerFragment) this.target).getActivity(), "retry", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        // A parse failure or a missing crno key is only printed, and the progress
                        // dialog is still dismissed below.
                        try {
                            crScannerFragment = ((CrScannerFragment) this.target);
                            crScannerFragment.navigateToScreen(new JSONObject(eventArgs.getText()).getString("crno"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ((CrScannerFragment) this.target).progressDialog.dismiss();
                    break;
                }
                break;
            // Other modes treat target as an EventHost: scanning pauses first, so no further
            // results arrive while this one is handled, then the host beeps and posts the result
            // to its handler.
            default:
                ((EventHost) this.target).barcodeView.pause();
                ((EventHost) this.target).beepManager.playBeepSoundAndVibrate();
                ((EventHost) this.target).handler.post(new ProgressRunnable(4, this, eventArgs));
                break;
        }
    }

    public final boolean isCallerInstantApp() {
        // When the binder caller is this same app, the answer comes from InstantApps for target.
        // Otherwise, on Android O and later, the caller's uid is mapped to a package name and
        // checked with PackageManager. Before O, or when the uid has no name, the result is false.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.isInstantApp((Context) target);
        }
        String nameForUid;
        if (PlatformVersion.isAtLeastO() && (nameForUid = ((Context) target).getPackageManager().getNameForUid(Binder.getCallingUid())) != null) {
            return ((Context) target).getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    @Override
    public final void onError(String s) {
        return;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuModel menu, MenuItem menuItem) {
        // Returns false while y is null; otherwise it returns whatever y.onNavigationItemSelected
        // does.
        return ((NavigationMenuHost) this.target).y != null && ((NavigationMenuHost) this.target).y.onNavigationItemSelected(menuItem);
    }

    @Override
    public final void onMenuOpened(MenuModel menu) {
        return;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View targetView, WindowInsetsCompat targetInsets) {
        // Rebuilt on every insets change: the old callback is removed from behavior before a new
        // one built with the latest insets takes its place, so at most one from this method stays
        // registered. The insets are returned unconsumed.
        if (((SheetDialog) this.target).edgeToEdgeCallback != null) {
            ((SheetDialog) this.target).behavior.removeBottomSheetCallback(((SheetDialog) this.target).edgeToEdgeCallback);
        }
        ((SheetDialog) this.target).edgeToEdgeCallback = new EdgeToEdgeCallback(((SheetDialog) this.target).bottomSheet, targetInsets);
        ((SheetDialog) this.target).edgeToEdgeCallback.setWindow(((SheetDialog) this.target).getWindow());
        BottomSheetBehavior mBottomSheetBehavior = ((SheetDialog) this.target).behavior;
        EdgeToEdgeCallback statusBarBackgroundCallback = ((SheetDialog) this.target).edgeToEdgeCallback;
        // addBottomSheetCallback itself adds a callback only when it is not in the list yet.
        mBottomSheetBehavior.addBottomSheetCallback(statusBarBackgroundCallback);
        return targetInsets;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        return;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
         SlotSelectionActivity slotSelectionActivity;
         ScreeningActivity screeningActivity;
        // Each mode stops its own host's loading state before reporting. Mode 1 toasts and hides
        // progress, mode 2 re-enables upload and dismisses its dialog, mode 4 reports through
        // ErrorHandler with the fragment's activity, mode 5 hides progress and reports, and any
        // other mode treats target as a SlotSelectionActivity.
        switch (mode) {
            default:
                slotSelectionActivity = (SlotSelectionActivity) this.target;
                slotSelectionActivity.getWindow().clearFlags(0x10);
                ((SlotSelectionActivity) this.target).progressView.setVisibility(View.GONE);
                ((SlotSelectionActivity) this.target).overlayLayout.setVisibility(View.GONE);
                ErrorHandler.showError((SlotSelectionActivity) this.target, volleyError);
                break;
            case 1:
                Toast.makeText((HealthWorkerLoginActivity) this.target, "please check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                ((HealthWorkerLoginActivity) this.target).progressView.setVisibility(View.GONE);
                break;
            case 2: volleyError.printStackTrace();
                ((PrescriptionUploadFragment) this.target).uploadButton.setEnabled(true);
                ((PrescriptionUploadFragment) this.target).progressDialog.dismiss();
                ((PrescriptionUploadFragment) this.target).progressLayout.setVisibility(View.GONE);
                break;
            case 4: Context context = ((DeptValueItem) this.target).getActivity();
                ErrorHandler.showError(context, volleyError);
                break;
            case 5: Objects.toString(volleyError);
                screeningActivity = (ScreeningActivity) this.target;
                screeningActivity.progressView.setVisibility(View.GONE);
                ErrorHandler.showError((ScreeningActivity) this.target, volleyError);
                break;
        }
    }

    @Override
    public final void onListChanged(List list) {}

    public final void parseResponse(String s) {
        int i = 0;
        // Mode 3 fills a PatientWallet from the patientdetails array; each pass overwrites the
        // same fields, so the last entry wins. Afterwards, an empty email gets a fixed fallback
        // address, and an empty last name or address becomes "NA". A status other than "1" leaves
        // the wallet untouched, and JSON errors are printed and swallowed.
        switch (mode) {
            case 3:
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getString("status").equalsIgnoreCase("1")) {
                        JSONArray patientDetails = object.getJSONArray("patientdetails");
                        for (; i < patientDetails.length(); i++) {
                            JSONObject detail = patientDetails.getJSONObject(i);
                            detail.getString("HRGSTR_FNAME");
                            ((PatientWallet) this.target).lastName = detail.getString("HRGSTR_LNAME");
                            ((PatientWallet) this.target).emailId = detail.getString("HRGSTR_EMAIL_ID");
                            ((PatientWallet) this.target).address = detail.getString("HRGSTR_ADDRESS_LINE1");
                        }
                        PatientWallet wallet = (PatientWallet) this.target;
                        if (!wallet.emailId.equalsIgnoreCase("")) {
                            if (wallet.emailId == null || wallet.emailId.isEmpty()) {
                                wallet.emailId = "support@hospital.example";
                            }
                        } else {
                            wallet.emailId = "support@hospital.example";
                        }
                        if (!wallet.lastName.equalsIgnoreCase("")) {
                            if (wallet.lastName == null || wallet.lastName.isEmpty()) {
                                wallet.lastName = "NA";
                            }
                        } else {
                            wallet.lastName = "NA";
                        }
                        if (!wallet.address.equalsIgnoreCase("")) {
                            if (wallet.address != null && !wallet.address.isEmpty()) {
                                return;
                            }
                        }
                        // Reached only for an empty or null address; a non-empty one returned just
                        // above.
                        wallet.address = "NA";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    // Other modes read holiday_list into a TeleAppointmentSlotSelectionActivity.
                    // Because it is read before status is checked, a response without it lands in
                    // the catch, which hides progress just as the failure branch does.
                    final JSONObject obj6 = new JSONObject(s);
                    String status = obj6.getString("status");
                    JSONArray holidayList = obj6.getJSONArray("holiday_list");
                    if (status.equalsIgnoreCase("1")) {
                        // Each VARHOLIDAYDATE in yyyy-MM-dd hh:mm:ss form is added to
                        // holidayCalendars as a Calendar and to holidayDates as dd-MMM-yyyy text,
                        // keeping the two lists in step. A date that fails to parse stops the
                        // loop, keeps the entries added so far, and skips onHolidayListLoaded.
                        for (; i < holidayList.length(); i++) {
                            String future = holidayList.getJSONObject(i).getString("VARHOLIDAYDATE");
                            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            Date date = simpleDateFormat.parse(future);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            ((TeleAppointmentSlotSelectionActivity) this.target).holidayCalendars.add(calendar);
                            // Locale.US keeps the MMM month abbreviation in English whatever the
                            // device locale is.
                            DateFormat simpleDateFormat3 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                            ((TeleAppointmentSlotSelectionActivity) this.target).holidayDates.add(simpleDateFormat3.format(date));
                        }
                        TeleAppointmentSlotSelectionActivity.onHolidayListLoaded((TeleAppointmentSlotSelectionActivity) this.target);
                    } else {
                        ((TeleAppointmentSlotSelectionActivity) this.target).progressView.setVisibility(View.GONE);
                        Toast.makeText((TeleAppointmentSlotSelectionActivity) this.target, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    ((TeleAppointmentSlotSelectionActivity) this.target).progressView.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                return;
        }
    }

    @Override
    public final void handleResponse(Object obj) {
        // Both branches pass the response, which must be a String, to parseResponse, where the
        // real mode choice happens.
        switch (mode) {
            case 3:
                parseResponse((String) obj);
                return;
            default:
                parseResponse((String) obj);
                return;
        }
    }

    @Override
    public final boolean test(Object textSpan) {
        // True when bit 0x10 is set in the target's paint flags; the span argument is not
        // consulted.
        return (((com.facebook.react.views.textinput.g_2) this.target).getPaintFlags() & 0x10) != 0;
    }

    @Override
    public final boolean g(int targetTag, String eventName) {
        // An event matches only when eventName equals the target's j. For the six pointer names,
        // it then scans the list stored in f under key b and matches if any entry's a equals
        // targetTag, so an empty list gives false. Any other name compares targetTag with d.
        boolean matches = eventName.equals(((com.facebook.react.uimanager.events.i_2) target).j);
        boolean contain2 = false;

        if(!matches){
            return contain2;
        }

        int index=-1;

        switch (eventName) {
            case "topPointerDown":
                index = 0;
                break;
            case "topPointerMove":
                index = 1;
                break;
            case "topPointerOver":
                index = 2;
                break;
            case "topPointerUp":
                index = 3;
                break;
            case "topPointerCancel":
                index = 4;
                break;
            case "topPointerOut":
                index = 5;
                break;
        }

        switch(index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Pointer events match any target recorded for the event
                com.facebook.react.uimanager.j_2 registry = ((com.facebook.react.uimanager.events.i_2) target).m;
                for (m0_2 pointerTarget : (List<m0_2>) registry.f.get(registry.b)) {
                    if (pointerTarget.a == targetTag) {
                       return true;
                    }
                }

                return false;

            default:
                contain2 = ((com.facebook.react.uimanager.events.i_2) target).d == targetTag ? true : false;
                break;

        }
        return contain2;
    }

    @Override
    public final void logEvent(String str, int n, Throwable th, byte[] array, Map map) {
        ((EventSink) this.target).receive(str, n, th, array, map);
        return;
    }

    @Override
    public final void zza(zzs labels, String str, List list, boolean z, boolean z2) {
        LogWriter writer;
        // ERROR and WARN each pick one of three streams: z selects the service stream, otherwise
        // z2 false selects the internal stream and z2 true the plain one. DEBUG and VERBOSE have
        // one stream each, and any other level uses info.
        switch(labels) {
            case DEBUG:
                writer = ((MeasurementHost) this.target).getLogStreams().debug;
                break;
            case ERROR: {
                LogStreams streams = ((MeasurementHost) this.target).getLogStreams();
                if (z) {
                    writer = streams.serviceError;
                }
                else if (!z2) {
                    writer = streams.internalError;
                }
                else
                    writer = streams.error;
                break;
            }
            case WARN: {
                LogStreams streams = ((MeasurementHost) this.target).getLogStreams();
                if (z) {
                    writer = streams.serviceWarning;
                }
                else if (!z2) {
                    writer = streams.internalWarning;
                }
                else
                    writer = streams.warning;
                break;
            }
            case VERBOSE:
                writer = ((MeasurementHost) this.target).getLogStreams().verbose;
                break;
            default:
                writer = ((MeasurementHost) this.target).getLogStreams().info;
                break;
        }

        // Up to three list items are passed as arguments; an empty list or one longer than three
        // logs str alone. For example, ERROR with z false, z2 true and two items calls
        // streams.error.log(str, a, b).
        int size = list.size();
        switch(size) {
            case 1:
                writer.log(str, list.get(0));
                break;
            case 2:
                writer.log(str, list.get(0), list.get(1));
                break;
            case 3:
                writer.log(str, list.get(0), list.get(1), list.get(2));
                break;
            default:
                writer.log(str);
        }
    }

    public final void assertOwnerThread() {
        Thread currentThread = Thread.currentThread();
        // The first calling thread becomes the owner and is kept in target; later calls pass true
        // to the check only from that same thread. A non-Thread target fails the cast with
        // ClassCastException.
        if (((Thread) this.target) == null) {
            this.target = currentThread;
        }
        DrugEntryForm.check(((Thread) this.target) == currentThread);
    }

    @Override
    public final ResultEntry getNullResult(int n) {
        return null;
    }

    @Override
    public final Object provideContext() {
        // target must be a ContextModule; the held context is wrapped in a new ContextProvider,
        // and a null context throws NullPointerException.
        Context context = ((ContextModule) (ProviderHost) target).contextHolder.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new ContextProvider(context);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, is thrown as-is.
        // The RuntimeException return type exists only so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

/*
 * Routes many unrelated callbacks through one object: each constructor stores an integer mode and
 * a target object, and each callback casts the target to the type its branch needs. The mode picks
 * the branch in the navigation and network handlers, while the other callbacks use the target the
 * same way whatever the mode. The largest part decodes a Data Matrix symbol from a BitMatrix. It
 * strips the alignment borders, reads the codewords in diagonal placement order and splits them
 * into interleaved blocks. It then Reed-Solomon-corrects each block through the ScannerCallbacks
 * target built by the mode-29 constructor and turns the data bytes into text with the ASCII, C40,
 * Text, X12, EDIFACT and Base 256 decoders. Nothing ties the methods to a call order; the only
 * rule is that the object is built with the target type that the invoked callback casts to.
 */
package app.common2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.chat.ResultCallback;
import app.clinic.ui.RecordListAdapter;
import app.dispatch2.SwitchingHolder;
import app.fragment.ProfileFragment;
import app.home.HomeFragment;
import app.models.FiveFieldRecord;
import app.prescription2.PrescriptionUploadFragment;
import app.response.AppConstants;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerActivity;
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity;
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgeneric.teleconsultency.SlotSelectionActivity;
import com.lanrano.aiimsgeneric.teleconsultency.ViewDocumentActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.example.aiims_rx_creation.Nurse.NurseDashboard;
import com.example.imeddeskchatbot.iMedDeskMainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.BitSource;
import com.google.zxing.common.DecoderResult;
import allocation.model.CacheKey;
import construction.ObjectFactory;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import app.reedsolomon.GaloisField;
import dash.SegmentIndex;
import app.util.ErrorHandler;
import forms.DrugEntryForm;
import grouping.BlockGroup;
import app.profile.listeners.ResultHandler;
import app.items.ProfileItem;
import app.items.VisitItem;
import json.JsonStreamWriter;
import json.WriterSettings;
import listeners.ValueListener;
import com.google.android.gms.common.logging.Logger;
import measurement.EventInterceptor;
import measurement.MeasurementLogger;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import media.SegmentUri;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.gson.JsonIOException;
import services.ServiceException;
import speech.TranscriptionListener;
import support.BlockSet;
import support.Ordinals;
import symbols.CodewordBlock;
import symbols.SymbolVersion;
import symbols.TextDecoder;
import tasks.DispatchTask;
import tokens.TokenManager;
import tokens.TokenRefresher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one caller: the caller passes a target of the type its callback casts to,
 * and a mismatched target type ends in a ClassCastException at the first cast.
 */
public final class PrescriptionCardViewHolder implements BottomNavigationView.OnNavigationItemSelectedListener, Response.Listener, Response.ErrorListener, ResultCallback, TranscriptionListener, com.facebook.react.views.textinput.e_2, SegmentIndex, OnCompleteListener, EventInterceptor, ValueListener, ResultHandler, OnFailureListener, ObjectFactory {
    /**
     * Branch selector read by onNavigationItemSelected (0 versus any other value),
     * onResponse(JSONObject) (2 versus other), onErrorResponse (3 to 6 versus other) and
     * onResponse(Object) (1 versus other); the remaining callbacks ignore it.
     */
    public int mode;
    /**
     * Whatever object the active callback acts on; its runtime type must match the cast in that
     * callback, so one instance is only usable for the callbacks whose casts agree.
     */
    public Object target;

    /**
     * Mode 29 builds the Reed-Solomon corrector that decodeMatrix later casts target to; every
     * other mode gets an empty SparseIntArray, which no method shown here reads.
     */
    public PrescriptionCardViewHolder(int mode) {
        this.mode = mode;
        if (mode != 29) {
            this.target = new SparseIntArray();
            return;
        }
        // Built over GaloisField.DEFAULT_FIELD; decodeMatrix relies on this object for
        // correctErrors, so decoding only works on instances made with mode 29 or given an
        // equivalent target.
        this.target = new ScannerCallbacks(GaloisField.DEFAULT_FIELD, 27);
    }

    /**
     * General form used when the caller already has the target; mode and target are stored without
     * checks, so a null target only fails once a callback dereferences it.
     */
    public PrescriptionCardViewHolder(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    /**
     * Delegates with mode 22, which falls to the default branch of every mode switch shown here.
     */
    public PrescriptionCardViewHolder(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 22);
    }

    /**
     * Mode 25 with the splash screen as target; like 22, it reaches only the default branches of
     * the mode switches.
     */
    public PrescriptionCardViewHolder(SplashScreen splashScreen) {
        this.mode = 25;
        this.target = splashScreen;
    }

    /**
     * Expects target to be a java.lang.reflect.Type such as the declared type of a field; for a
     * parameterized EnumMap<Color, String> the first type argument Color.class is used to build an
     * empty EnumMap.
     */
    @Override
    public final Object newEnumMap() {
        Type type = (Type) this.target;
        if (type instanceof ParameterizedType) {
            // Only the first actual type argument matters, because an EnumMap's key class alone
            // decides its storage; the value type is ignored.
            Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (keyType instanceof Class) {
                return new EnumMap((Class) keyType);
            }
            // Raised when the key argument is itself generic or a wildcard, for example EnumMap<K,
            // V> with K unresolved, so no Class is available to construct the map.
            throw new JsonIOException("Invalid EnumMap type: " + this.target.toString());
        }
        // A raw EnumMap type, with no type arguments, lands here as well.
        throw new JsonIOException("Invalid EnumMap type: " + this.target.toString());
    }

    /**
     * Returns whether the menu item should be shown as selected; mode 0 handles the patient home
     * bottom bar, and any other mode treats the target as a NurseDashboard and swaps fragments.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        androidx.fragment.app.Fragment fragment;
        boolean handled;
        switch (this.mode) {
            case 0:
                switch (menuItem.getItemId()) {
                    case R.id.navigation_hosp:
                        // The hospital item launches a navigation URI to fixed coordinates.
                        PatientHomeFragment patientHomeFragment = (PatientHomeFragment) this.target;
                        Integer appCode = AppConstants.appCode;
                        patientHomeFragment.getClass();
                        Uri uri = Uri.parse("google.navigation:q=26.7464,83.4200");
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        // First restricts the intent to the maps app package; if that app is
                        // missing, resolveActivity returns null and the branch below retries
                        // without the restriction.
                        intent.setPackage("com.google.android.apps.maps");
                        if (intent.resolveActivity(patientHomeFragment.getActivity().getPackageManager()) != null) {
                            patientHomeFragment.startActivity(intent);
                        } else {
                            Toast.makeText(patientHomeFragment.getActivity(), "Google Maps is not installed. Navigating to web browser", 0).show();
                            // A fresh intent with the same URI but no package lets any installed
                            // handler for the scheme take it; if none resolves, only a toast is
                            // shown and nothing is started.
                            intent = new Intent("android.intent.action.VIEW", uri);
                            if (intent.resolveActivity(patientHomeFragment.getActivity().getPackageManager()) != null) {
                                patientHomeFragment.startActivity(intent);
                            } else {
                                Toast.makeText(patientHomeFragment.getActivity(), "No web browser available.", 0).show();
                            }
                        }
                        // Reported as handled even when no activity could be started, so the tab
                        // still appears selected.
                        handled = true;
                        break;
                    case R.id.navigation_logout:
                        ((PatientHomeFragment) this.target).session.logout();
                        Toast.makeText(((PatientHomeFragment) this.target).getActivity(), "User logged out successfully.", 0).show();
                        ((PatientHomeFragment) this.target).startActivity(new Intent(((PatientHomeFragment) this.target).getActivity(), LoginMainScreenActivity.class));
                        ((PatientHomeFragment) this.target).getActivity().finish();
                        handled = true;
                        break;
                    case R.id.navigation_other_patient:
                        PatientHomeFragment patientHomeFragment2 = (PatientHomeFragment) this.target;
                        // Passes Boolean.FALSE to the fragment's own ABHA handler together with
                        // the current session.
                        patientHomeFragment2.handleAbhaStatus(patientHomeFragment2.session, Boolean.FALSE);
                        handled = true;
                        break;
                    default:
                        // Unknown item ids return false, so the bottom bar keeps its previous
                        // selection.
                        handled = false;
                        break;
                }
                return handled;
            default:
                // Only the home id and the profile id map to fragments; for any other id fragment
                // stays null and no transaction runs.
                int itemId = menuItem.getItemId();
                if (itemId == com.razorpay.R.id.home) {
                    fragment = new HomeFragment();
                } else {
                    fragment = itemId == R.id.profile ? new ProfileFragment() : null;
                }
                if (fragment != null) {
                    NurseDashboard nurseDashboard = (NurseDashboard) this.target;
                    int noItem = NurseDashboard.NO_ITEM;
                    FragmentManager supportFragmentManager = nurseDashboard.getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // replace removes whatever fragment currently sits in frame_layout, so only
                    // one of the two screens is ever shown there.
                    transaction.replace(R.id.frame_layout, fragment);
                    transaction.commit();
                }
                // Returns true even for ids that matched no fragment, so those items still become
                // selected without changing the content.
                return true;
        }
    }

    /**
     * Fixed answers for a single-segment index: these methods ignore their arguments and return
     * constants, except that getPlaybackPosition echoes its second argument.
     */
    @Override
    public final long getTimeSlotCount(long value) {
        return 0L;
    }

    /**
     * TextUtils.isEmpty is true for both null and empty appId; in that case the event is only
     * reported as a warning, or dropped with no output when the service has no runtime.
     */
    @Override
    public final void logEvent(String appId, String eventName, Bundle bundle) {
        Object service = this.target;
        if (TextUtils.isEmpty(appId)) {
            MeasurementRuntime runtime = ((MeasurementService) service).runtime;
            if (runtime != null) {
                MeasurementLogger measurementLog = runtime.logger;
                // The logger is checked through MeasurementRuntime.checkLogger before its warning
                // channel is used.
                MeasurementRuntime.checkLogger(measurementLog);
                measurementLog.warning.log("AppId not known when logging event", eventName);
                return;
            }
            // With no runtime, an event with an empty appId disappears without any trace.
            return;
        }
        ((MeasurementService) service).scheduler().post(new DispatchTask(this, appId, eventName, bundle, 9));
    }

    @Override
    public final long getPlaybackPosition(long first, long second) {
        // Returns the second argument unchanged, whatever the first is.
        return second;
    }

    @Override
    public final long getLastPosition(long first, long second) {
        return 0L;
    }

    @Override
    public final long getSeekOffset(long first, long second) {
        // Constant Long.MIN_VALUE + 1, returned whatever the arguments are.
        return -9223372036854775807L;
    }

    @Override
    public final SegmentUri getSegment(long value) {
        // Every index resolves to the same target, so in this role the target must be a
        // SegmentUri.
        return (SegmentUri) this.target;
    }

    @Override
    public final long getBufferedDuration(long first, long second) {
        return 0L;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return 0L;
    }

    @Override
    public final long getPlaybackSpeed(long value) {
        return 1L;
    }

    @Override
    public final long getStepSize(long first, long second) {
        return 1L;
    }

    /**
     * Accepts only symbols with an even row count from 8 to 144 and an even column count that
     * exactly match one SymbolVersion; anything else, including a matrix that matches no version,
     * ends at the FormatException after the loops.
     */
    public final DecoderResult decodeMatrix(BitMatrix matrix) throws ChecksumException, FormatException {
        // The DrugEntryForm holds the decoding state: tertiary is the matched version, primary the
        // border-free data bits, and secondary a same-sized matrix whose set positions the
        // diagonal sweep skips.
        DrugEntryForm parser = new DrugEntryForm();
        int rows = matrix.getHeight();
        // Checks height and evenness before any version lookup, so odd or out-of-range sizes fail
        // fast without scanning the version table.
        if (rows >= 8 && rows <= 144 && (rows & 1) == 0) {
            SymbolVersion[] versions = SymbolVersion.ALL;
            int columns = matrix.getWidth();
            if ((columns & 1) == 0) {
                for (SymbolVersion version : versions) {
                    int symbolRows = version.symbolRows;
                    int symbolColumns = version.symbolColumns;
                    // A version is chosen only when both dimensions match exactly; the first such
                    // entry in SymbolVersion.ALL wins.
                    if (symbolRows != rows || symbolColumns != columns) {
                        continue;
                    }
                    parser.tertiary = version;
                    if (rows != symbolRows) {
                        throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
                    }
                    // Strip the alignment patterns that surround each data region
                    int regionRows = version.regionRows;
                    // Integer division works because each region occupies regionRows + 2 modules
                    // including its borders; a hypothetical 32-row symbol with 14-row regions
                    // gives 32 / 14 = 2 regions and 28 data rows.
                    int regionCountRows = symbolRows / regionRows;
                    int regionColumns = version.regionColumns;
                    int regionCountColumns = symbolColumns / regionColumns;
                    BitMatrix dataBits = new BitMatrix(regionCountColumns * regionColumns, regionCountRows * regionRows);
                    for (int regionRow = 0; regionRow < regionCountRows; regionRow++) {
                        int rowOffset = regionRow * regionRows;
                        for (int regionColumn = 0; regionColumn < regionCountColumns; regionColumn++) {
                            int columnOffset = regionColumn * regionColumns;
                            for (int i = 0; i < regionRows; i++) {
                                // Skips the top border module of every region: in the 14-row
                                // example, region 1, row 0 is read from symbol row (14 + 2) * 1 +
                                // 1 + 0 = 17 and written to data row 14.
                                int readRow = (regionRows + 2) * regionRow + 1 + i;
                                int writeRow = rowOffset + i;
                                for (int j = 0; j < regionColumns; j++) {
                                    // Columns use the same arithmetic, so only interior modules
                                    // are copied and the one-module border on each side is
                                    // dropped.
                                    if (matrix.get((regionColumns + 2) * regionColumn + 1 + j, readRow)) {
                                        dataBits.set(columnOffset + j, writeRow);
                                    }
                                }
                            }
                        }
                    }
                    parser.primary = dataBits;
                    // Starts blank and sized to the data area; the sweep below reads no position
                    // already set in this matrix.
                    parser.secondary = new BitMatrix(dataBits.getWidth(), dataBits.getHeight());
                    SymbolVersion current = (SymbolVersion) parser.tertiary;
                    int totalCodewords = current.totalCodewords;
                    byte[] codewords = new byte[totalCodewords];
                    BitMatrix mapping = (BitMatrix) parser.primary;
                    int numRows = mapping.getHeight();
                    // Placement starts at row 4, column 0 of the data area, and all position
                    // changes below work on that grid rather than on the full symbol.
                    int row = 4;
                    int column = 0;
                    int resultOffset = 0;
                    // Each corner pattern may be read at most once; these flags keep a later pass
                    // through the same coordinates from producing a second codeword.
                    boolean corner1Read = false;
                    boolean corner2Read = false;
                    boolean corner3Read = false;
                    boolean corner4Read = false;
                    int numColumns;
                    // Read the codewords in the diagonal placement order, handling the four corner cases
                    do {
                        // Width is re-read on each pass, though the mapping matrix does not change
                        // inside the loop.
                        numColumns = mapping.getWidth();
                        // First corner case: triggered when the sweep reaches exactly one row past
                        // the bottom at column 0; it assembles eight modules, most significant bit
                        // first, three from the bottom-left and five from the top-right.
                        if (row == numRows && column == 0 && !corner1Read) {
                            int value = (parser.isModuleSet(numRows - 1, 0, numRows, numColumns) ? 1 : 0) << 1;
                            if (parser.isModuleSet(numRows - 1, 1, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(numRows - 1, 2, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(0, numColumns - 2, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(0, numColumns - 1, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(1, numColumns - 1, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(2, numColumns - 1, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(3, numColumns - 1, numRows, numColumns)) {
                                value |= 1;
                            }
                            codewords[resultOffset++] = (byte) value;
                            // Advances by the same (-2, +2) step as an ordinary diagonal move, so
                            // the following sweep resumes correctly.
                            row -= 2;
                            column += 2;
                            corner1Read = true;
                        } else if (row == numRows - 2 && column == 0 && (numColumns & 3) != 0 && !corner2Read) {
                            int value = (parser.isModuleSet(numRows - 3, 0, numRows, numColumns) ? 1 : 0) << 1;
                            if (parser.isModuleSet(numRows - 2, 0, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(numRows - 1, 0, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(0, numColumns - 4, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(0, numColumns - 3, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(0, numColumns - 2, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(0, numColumns - 1, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(1, numColumns - 1, numRows, numColumns)) {
                                value |= 1;
                            }
                            codewords[resultOffset++] = (byte) value;
                            row -= 2;
                            column += 2;
                            corner2Read = true;
                        } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !corner3Read) {
                            int value = (parser.isModuleSet(numRows - 1, 0, numRows, numColumns) ? 1 : 0) << 1;
                            if (parser.isModuleSet(numRows - 1, numColumns - 1, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(0, numColumns - 3, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(0, numColumns - 2, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(0, numColumns - 1, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(1, numColumns - 3, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(1, numColumns - 2, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(1, numColumns - 1, numRows, numColumns)) {
                                value |= 1;
                            }
                            codewords[resultOffset++] = (byte) value;
                            row -= 2;
                            column += 2;
                            corner3Read = true;
                        } else if (row == numRows - 2 && column == 0 && (numColumns & 7) == 4 && !corner4Read) {
                            int value = (parser.isModuleSet(numRows - 3, 0, numRows, numColumns) ? 1 : 0) << 1;
                            if (parser.isModuleSet(numRows - 2, 0, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(numRows - 1, 0, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(0, numColumns - 2, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(0, numColumns - 1, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(1, numColumns - 1, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(2, numColumns - 1, numRows, numColumns)) {
                                value |= 1;
                            }
                            value <<= 1;
                            if (parser.isModuleSet(3, numColumns - 1, numRows, numColumns)) {
                                value |= 1;
                            }
                            codewords[resultOffset++] = (byte) value;
                            row -= 2;
                            column += 2;
                            corner4Read = true;
                        } else {
                            // Sweep upward to the right
                            while (true) {
                                // Positions outside the grid or already marked in secondary yield
                                // nothing, yet the walk still advances, so a codeword is taken
                                // only from valid fresh positions.
                                if (row < numRows && column >= 0 && !((BitMatrix) parser.secondary).get(column, row)) {
                                    codewords[resultOffset] = (byte) parser.readCodeword(row, column, numRows, numColumns);
                                    resultOffset++;
                                }
                                int nextRow = row - 2;
                                int nextColumn = column + 2;
                                // The upward sweep stops as soon as the next step would leave the
                                // top edge or the right edge.
                                if (nextRow < 0 || nextColumn >= numColumns) {
                                    break;
                                }
                                row = nextRow;
                                column = nextColumn;
                            }
                            // Moves one row up and five columns right to begin the opposite
                            // diagonal; together with the +5/-1 step below, this shifts each pair
                            // of sweeps two places along the diagonals.
                            row--;
                            column += 5;
                            // Sweep downward to the left
                            while (true) {
                                if (row >= 0 && column < numColumns && !((BitMatrix) parser.secondary).get(column, row)) {
                                    codewords[resultOffset] = (byte) parser.readCodeword(row, column, numRows, numColumns);
                                    resultOffset++;
                                }
                                int nextRow = row + 2;
                                int nextColumn = column - 2;
                                // The downward sweep mirrors the upward one and stops when the
                                // next step would cross the bottom or left edge.
                                if (nextRow >= numRows || nextColumn < 0) {
                                    break;
                                }
                                row = nextRow;
                                column = nextColumn;
                            }
                            row += 5;
                            column--;
                        }
                    } while (row < numRows || column < numColumns);
                    // The read count must equal the version's total exactly; fewer or more
                    // codewords means the grid did not match the placement and the symbol is
                    // rejected.
                    if (resultOffset != ((SymbolVersion) parser.tertiary).totalCodewords) {
                        throw FormatException.getFormatInstance();
                    }
                    // Split the interleaved codewords into their blocks
                    BlockSet blockSet = current.blocks;
                    BlockGroup[] groups = (BlockGroup[]) blockSet.groups;
                    int blockCount = 0;
                    for (BlockGroup group : groups) {
                        blockCount += group.count();
                    }
                    CodewordBlock[] blocks = new CodewordBlock[blockCount];
                    int filled = 0;
                    for (BlockGroup group : groups) {
                        for (int i = 0; i < group.count(); i++) {
                            int dataCount;
                            switch (group.type) {
                                case 8:
                                    dataCount = group.dataCodewords;
                                    break;
                                default:
                                    dataCount = group.dataCodewords;
                                    break;
                            }
                            // Each block buffer holds its data codewords followed by the version's
                            // fixed number of error-correction codewords.
                            blocks[filled] = new CodewordBlock(new byte[blockSet.ecCodewords + dataCount], dataCount, 0);
                            filled++;
                        }
                    }
                    // Takes blocks[0] as a longest block; all blocks share the first
                    // longestDataLength - 1 data positions, which are filled first.
                    int longestDataLength = blocks[0].codewords.length - blockSet.ecCodewords;
                    int shorterDataLength = longestDataLength - 1;
                    int offset = 0;
                    for (int i = 0; i < shorterDataLength; i++) {
                        for (int j = 0; j < filled; j++) {
                            // Round-robin: data codeword i of block j comes from offset i * filled
                            // + j, for example the second codeword of block 1 in a 3-block symbol
                            // comes from offset 4.
                            blocks[j].codewords[i] = codewords[offset];
                            offset++;
                        }
                    }
                    boolean specialVersion = current.number == 24;
                    // Version number 24 gives the final data codeword to its first 8 blocks only,
                    // so the other blocks there hold one data codeword fewer; all other versions
                    // give it to every block.
                    int longerBlocks = specialVersion ? 8 : filled;
                    for (int j = 0; j < longerBlocks; j++) {
                        blocks[j].codewords[shorterDataLength] = codewords[offset];
                        offset++;
                    }
                    int maxLength = blocks[0].codewords.length;
                    for (int i = longestDataLength; i < maxLength; i++) {
                        for (int j = 0; j < filled; j++) {
                            // For version 24 the error-correction round-robin starts at block 8
                            // and wraps; with filled = 10, j = 0 maps to block 8, and blocks with
                            // index above 7 write one position earlier to fit their shorter data
                            // part.
                            int index = specialVersion ? (j + 8) % filled : j;
                            int position = specialVersion && index > 7 ? i - 1 : i;
                            blocks[index].codewords[position] = codewords[offset];
                            offset++;
                        }
                    }
                    // Every codeword must be consumed exactly once; a mismatch means the block
                    // layout and the read count disagree.
                    if (offset != totalCodewords) {
                        throw new IllegalArgumentException();
                    }
                    int totalData = 0;
                    for (int i = 0; i < blockCount; i++) {
                        CodewordBlock block = blocks[i];
                        int dataCount;
                        switch (block.type) {
                            case 0:
                                dataCount = block.dataCount;
                                break;
                            default:
                                dataCount = block.dataCount;
                                break;
                        }
                        totalData += dataCount;
                    }
                    // Correct each block and de-interleave the data codewords
                    byte[] result = new byte[totalData];
                    for (int i = 0; i < blockCount; i++) {
                        CodewordBlock block = blocks[i];
                        int dataCount;
                        switch (block.type) {
                            case 0:
                                dataCount = block.dataCount;
                                break;
                            default:
                                dataCount = block.dataCount;
                                break;
                        }
                        byte[] blockCodewords = block.codewords;
                        int length = blockCodewords.length;
                        int[] values = new int[length];
                        for (int k = 0; k < length; k++) {
                            // The mask turns signed bytes into 0 to 255, for example byte -1
                            // becomes 255, because the corrector works on unsigned field elements.
                            values[k] = blockCodewords[k] & 0xff;
                        }
                        try {
                            ((ScannerCallbacks) this.target).correctErrors(values, blockCodewords.length - dataCount);
                        } catch (ReedSolomonException exception) {
                            // A block beyond repair rejects the whole symbol as a checksum failure
                            // rather than a format error.
                            throw ChecksumException.getChecksumInstance();
                        }
                        for (int k = 0; k < dataCount; k++) {
                            blockCodewords[k] = (byte) values[k];
                        }
                        for (int k = 0; k < dataCount; k++) {
                            // Re-interleaves data: codeword k of block i goes to k * blockCount +
                            // i, so with 2 blocks, codeword 3 of block 1 lands at index 7,
                            // restoring the order in which the data was written.
                            result[k * blockCount + i] = blockCodewords[k];
                        }
                    }
                    // From here the corrected data bytes are turned into text; byteSegments
                    // collects Base 256 payloads and trailer holds text that must follow
                    // everything else.
                    BitSource bits = new BitSource(result);
                    StringBuilder text = new StringBuilder(100);
                    StringBuilder trailer = new StringBuilder(0);
                    ArrayList byteSegments = new ArrayList<>(1);
                    // Encoding state: 2 runs the ASCII branch, 1 stops the outer loop, and the
                    // other values are passed through Ordinals.ordinal to choose among the
                    // branches marked below.
                    int encoding = 2;
                    do {
                        if (encoding == 2) {
                            // ASCII encodation
                            int nextEncoding = 6;
                            boolean upperShift = false;
                            ascii:
                            while (true) {
                                int value = bits.readBits(8);
                                // Codeword 0 never appears in valid ASCII data, so it rejects the
                                // symbol.
                                if (value == 0) {
                                    throw FormatException.getFormatInstance();
                                }
                                if (value <= 128) {
                                    if (upperShift) {
                                        value += 128;
                                    }
                                    // A single character is value - 1, for example 66 gives 'A';
                                    // after an upper shift 128 is added first. One character ends
                                    // this pass, and the outer loop re-enters ASCII with
                                    // upperShift reset.
                                    text.append((char) (value - 1));
                                    nextEncoding = 2;
                                    break;
                                }
                                // 129 ends all decoding: encoding becomes 1 and the outer loop
                                // stops, leaving any remaining codewords unread.
                                if (value == 129) {
                                    nextEncoding = 1;
                                    break;
                                }
                                if (value <= 229) {
                                    // Values 130 to 229 carry a two-digit pair: 135 gives 5,
                                    // written as "05" through the leading-zero padding, while 229
                                    // gives "99".
                                    value -= 130;
                                    if (value < 10) {
                                        text.append('0');
                                    }
                                    text.append(value);
                                } else {
                                    switch (value) {
                                        case 230:
                                            nextEncoding = 3;
                                            break ascii;
                                        case 231:
                                            nextEncoding = 7;
                                            break ascii;
                                        case 232:
                                            // Appends ASCII 29, the group separator, and keeps
                                            // reading in ASCII.
                                            text.append('\u001d');
                                            break;
                                        case 233:
                                        case 234:
                                        case 241:
                                            break;
                                        case 235:
                                            // Applies to the next character appended in this pass;
                                            // the flag is local, so it does not carry into another
                                            // branch.
                                            upperShift = true;
                                            break;
                                        case 236:
                                            text.append("");
                                            trailer.insert(0, "");
                                            break;
                                        case 237:
                                            text.append("");
                                            trailer.insert(0, "");
                                            break;
                                        case 238:
                                            nextEncoding = 5;
                                            break ascii;
                                        case 239:
                                            nextEncoding = 4;
                                            break ascii;
                                        case 240:
                                            break ascii;
                                        default:
                                            // 254 is accepted only as the very last codeword; in
                                            // any other position, and for any code not listed, the
                                            // symbol is rejected.
                                            if (value != 254 || bits.available() != 0) {
                                                throw FormatException.getFormatInstance();
                                            }
                                            break;
                                    }
                                }
                                // Running out of bits returns to ASCII, and the outer loop
                                // condition then ends decoding.
                                if (bits.available() <= 0) {
                                    nextEncoding = 2;
                                    break;
                                }
                            }
                            encoding = nextEncoding;
                        } else {
                            int ordinal = Ordinals.ordinal(encoding);
                            if (ordinal == 2) {
                                // C40 encodation
                                int[] triple = new int[3];
                                boolean upperShift = false;
                                int shift = 0;
                                // Reads two bytes at a time and stops when exactly one byte
                                // remains, which is left for the ASCII branch that always follows,
                                // or on 254, which also leaves this mode.
                                while (bits.available() != 8) {
                                    int first = bits.readBits(8);
                                    if (first == 254) {
                                        break;
                                    }
                                    // splitPair fills triple with the three values packed in the
                                    // two bytes; each is then interpreted against the current
                                    // shift set.
                                    TextDecoder.splitPair(first, bits.readBits(8), triple);
                                    for (int k = 0; k < 3; k++) {
                                        int value = triple[k];
                                        // A shift value applies only to the next value in the
                                        // stream and then resets to 0, even across a byte-pair
                                        // boundary.
                                        if (shift != 0) {
                                            if (shift != 1) {
                                                if (shift != 2) {
                                                    if (shift != 3) {
                                                        throw FormatException.getFormatInstance();
                                                    } else if (upperShift) {
                                                        // Shift set 3 maps a value to value + 96, or value +
                                                        // 224 after an upper shift.
                                                        text.append((char) (value + 224));
                                                        upperShift = false;
                                                    } else {
                                                        text.append((char) (value + 96));
                                                    }
                                                } else if (value < 27) {
                                                    if (upperShift) {
                                                        text.append((char) (TextDecoder.C40_SHIFT_TWO[value] + 128));
                                                        upperShift = false;
                                                    } else {
                                                        text.append((char) TextDecoder.C40_SHIFT_TWO[value]);
                                                    }
                                                } else if (value != 27) {
                                                    // In shift set 2, value 27 yields the group
                                                    // separator, 30 arms an upper shift for the next
                                                    // character, and 28, 29 or anything above 30 is
                                                    // rejected.
                                                    if (value != 30) {
                                                        throw FormatException.getFormatInstance();
                                                    }
                                                    upperShift = true;
                                                } else {
                                                    text.append('\u001d');
                                                }
                                            } else if (upperShift) {
                                                text.append((char) (value + 128));
                                                upperShift = false;
                                            } else {
                                                text.append((char) value);
                                            }
                                            shift = 0;
                                        } else if (value < 3) {
                                            // Values 0, 1 and 2 select shift sets 1, 2 and 3 for
                                            // the next value instead of producing a character.
                                            shift = value + 1;
                                        } else if (value < 40) {
                                            if (upperShift) {
                                                // Basic set: values 3 to 39 index C40_BASE; an upper
                                                // shift adds 128 to the looked-up character and is
                                                // then cleared.
                                                text.append((char) (TextDecoder.C40_BASE[value] + 128));
                                                upperShift = false;
                                            } else {
                                                text.append((char) TextDecoder.C40_BASE[value]);
                                            }
                                        } else {
                                            throw FormatException.getFormatInstance();
                                        }
                                    }
                                    if (bits.available() <= 0) {
                                        break;
                                    }
                                }
                            } else if (ordinal == 3) {
                                // Text encodation
                                int[] triple = new int[3];
                                boolean upperShift = false;
                                int shift = 0;
                                // Same pairing, stop rules and shift mechanics as C40; only the
                                // lookup tables differ, and shift set 3 accepts values below 32
                                // through TEXT_SHIFT_THREE.
                                while (bits.available() != 8) {
                                    int first = bits.readBits(8);
                                    if (first == 254) {
                                        break;
                                    }
                                    TextDecoder.splitPair(first, bits.readBits(8), triple);
                                    for (int k = 0; k < 3; k++) {
                                        int value = triple[k];
                                        if (shift != 0) {
                                            if (shift != 1) {
                                                if (shift != 2) {
                                                    if (shift != 3) {
                                                        throw FormatException.getFormatInstance();
                                                    } else if (value < 32) {
                                                        if (upperShift) {
                                                            text.append((char) (TextDecoder.TEXT_SHIFT_THREE[value] + 128));
                                                            upperShift = false;
                                                        } else {
                                                            text.append((char) TextDecoder.TEXT_SHIFT_THREE[value]);
                                                        }
                                                    } else {
                                                        throw FormatException.getFormatInstance();
                                                    }
                                                } else if (value < 27) {
                                                    if (upperShift) {
                                                        text.append((char) (TextDecoder.TEXT_SHIFT_TWO[value] + 128));
                                                        upperShift = false;
                                                    } else {
                                                        text.append((char) TextDecoder.TEXT_SHIFT_TWO[value]);
                                                    }
                                                } else if (value != 27) {
                                                    if (value != 30) {
                                                        throw FormatException.getFormatInstance();
                                                    }
                                                    upperShift = true;
                                                } else {
                                                    text.append((char) 29);
                                                }
                                            } else if (upperShift) {
                                                text.append((char) (value + 128));
                                                upperShift = false;
                                            } else {
                                                text.append((char) value);
                                            }
                                            shift = 0;
                                        } else if (value < 3) {
                                            shift = value + 1;
                                        } else if (value < 40) {
                                            if (upperShift) {
                                                text.append((char) (TextDecoder.TEXT_BASE[value] + 128));
                                                upperShift = false;
                                            } else {
                                                text.append((char) TextDecoder.TEXT_BASE[value]);
                                            }
                                        } else {
                                            throw FormatException.getFormatInstance();
                                        }
                                    }
                                    if (bits.available() <= 0) {
                                        break;
                                    }
                                }
                            } else if (ordinal == 4) {
                                // ANSI X12 encodation
                                int[] triple = new int[3];
                                // Uses the same two-byte packing as C40 but has no shift sets, so
                                // each value maps straight to one character.
                                while (bits.available() != 8) {
                                    int first = bits.readBits(8);
                                    if (first == 254) {
                                        break;
                                    }
                                    TextDecoder.splitPair(first, bits.readBits(8), triple);
                                    for (int k = 0; k < 3; k++) {
                                        int value = triple[k];
                                        if (value == 0) {
                                            text.append('\r');
                                        } else if (value == 1) {
                                            text.append('*');
                                        } else if (value == 2) {
                                            text.append('>');
                                        } else if (value == 3) {
                                            text.append(' ');
                                        } else if (value < 14) {
                                            // Values 4 to 13 become digits, 4 + 44 giving '0', and
                                            // values 14 to 39 become capitals, 14 + 51 giving 'A'.
                                            text.append((char) (value + 44));
                                        } else if (value < 40) {
                                            text.append((char) (value + 51));
                                        } else {
                                            throw FormatException.getFormatInstance();
                                        }
                                    }
                                    if (bits.available() <= 0) {
                                        break;
                                    }
                                }
                            } else if (ordinal == 5) {
                                // EDIFACT encodation
                                boolean finished = false;
                                // Four 6-bit values fill three bytes, so a group is attempted only
                                // while more than 16 bits remain.
                                while (bits.available() > 16) {
                                    for (int k = 0; k < 4; k++) {
                                        int value = bits.readBits(6);
                                        // Value 31 ends this mode; skipping the remaining bits of
                                        // the current byte keeps the next ASCII read aligned.
                                        if (value == 31) {
                                            int bitsLeft = 8 - bits.getBitOffset();
                                            if (bitsLeft != 8) {
                                                bits.readBits(bitsLeft);
                                            }
                                            finished = true;
                                            break;
                                        }
                                        // Adds the missing top bits: 1 becomes 0x41 'A', while
                                        // 0x21 already has bit 0x20 set and stays '!'.
                                        if ((value & 0x20) == 0) {
                                            value |= 0x40;
                                        }
                                        text.append((char) value);
                                    }
                                    if (finished || bits.available() <= 0) {
                                        break;
                                    }
                                }
                            } else if (ordinal == 6) {
                                // Base 256 encodation
                                int codewordPosition = bits.getByteOffset();
                                int first = bits.readBits(8);
                                int position = codewordPosition + 2;
                                // The length is stored randomized with its 1-based position; an
                                // un-randomized 0 means the segment runs to the end of the data.
                                int count = TextDecoder.unrandomize(first, codewordPosition + 1);
                                if (count == 0) {
                                    count = bits.available() / 8;
                                } else if (count >= 250) {
                                    // Lengths of 250 and up use a second byte: a first value of
                                    // 251 and a second of 10 give (251 - 249) * 250 + 10 = 510
                                    // bytes.
                                    count -= 249;
                                    int second = bits.readBits(8);
                                    codewordPosition += 3;
                                    count = count * 250 + TextDecoder.unrandomize(second, position);
                                    // After a two-byte length, data un-randomizing starts one
                                    // position later, at the original offset plus 3.
                                    position = codewordPosition;
                                }
                                if (count < 0) {
                                    throw FormatException.getFormatInstance();
                                }
                                byte[] bytes = new byte[count];
                                int k = 0;
                                while (k < count) {
                                    // Each data byte must actually be present, so a length longer
                                    // than the remaining data rejects the symbol instead of
                                    // reading past the end.
                                    if (bits.available() < 8) {
                                        throw FormatException.getFormatInstance();
                                    }
                                    bytes[k] = (byte) TextDecoder.unrandomize(bits.readBits(8), position);
                                    k++;
                                    position++;
                                }
                                byteSegments.add(bytes);
                                try {
                                    // The raw bytes are kept in byteSegments and also appended as
                                    // ISO-8859-1 text, one character per byte.
                                    text.append(new String(bytes, "ISO8859_1"));
                                } catch (UnsupportedEncodingException exception) {
                                    throw new IllegalStateException("Platform does not support required encoding: " + exception);
                                }
                            } else {
                                throw FormatException.getFormatInstance();
                            }
                            // Each non-ASCII mode hands control back to ASCII, which in turn
                            // decides on any further latch.
                            encoding = 2;
                        }
                    } while (encoding != 1 && bits.available() > 0);
                    // Text collected in trailer is placed after all decoded content.
                    if (trailer.length() > 0) {
                        text.append(trailer);
                    }
                    // The result carries the corrected data bytes, the decoded text, and the byte
                    // segments, or null when no Base 256 segment was seen.
                    return new DecoderResult(result, text.toString(), byteSegments.isEmpty() ? null : byteSegments, null);
                }
            }
        }
        throw FormatException.getFormatInstance();
    }

    /**
     * Builds a JsonStreamWriter from the four settings held by the WriterSettings target, writes
     * obj, finishes, and flushes the writer's output; the caller's writer is flushed but not
     * closed.
     */
    public final void writeJson(Writer writer, Object obj) throws IOException {
        WriterSettings settings = (WriterSettings) this.target;
        JsonStreamWriter jsonWriter = new JsonStreamWriter(writer, settings.primary, settings.secondary, settings.tertiary, settings.quaternary);
        jsonWriter.write(obj);
        jsonWriter.finish();
        jsonWriter.out.flush();
    }

    /**
     * Adds or removes the key in the holder's quaternary LinkedHashSet while holding the holder's
     * monitor, so concurrent updates on the same holder are serialized; adding a key already
     * present or removing an absent one changes nothing.
     */
    public final void updateListener(Object obj, boolean add) {
        CacheKey cacheKey = (CacheKey) obj;
        SwitchingHolder switchingHolder = (SwitchingHolder) this.target;
        synchronized (switchingHolder) {
            if (add) {
                ((LinkedHashSet) switchingHolder.quaternary).add(cacheKey);
            } else {
                ((LinkedHashSet) switchingHolder.quaternary).remove(cacheKey);
            }
        }
    }

    /**
     * Counts the latch down whether the task succeeded or failed, so a thread waiting on it wakes
     * on completion of any kind and must inspect the task itself.
     */
    @Override
    public final void onComplete(Task task) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Shows the error text in the message box, hides the progress bar (8 is View.GONE) and
     * refreshes the send buttons so the user can retry.
     */
    @Override
    public final void onError(String str) {
        ((iMedDeskMainActivity) this.target).messageInput.setText(str);
        ((iMedDeskMainActivity) this.target).progressBar.setVisibility(8);
        ((iMedDeskMainActivity) this.target).updateSendButtons();
    }

    @Override
    public final void onFailure(Exception exception) {
        // Only ServiceException schedules a retry; any other exception is ignored here.
        if (exception instanceof ServiceException) {
            Logger logger = TokenRefresher.LOGGER;
            logger.d("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher refresher = ((TokenManager) this.target).refresher;
            int delay = (int) refresher.delaySeconds;
            // Backoff doubles through 30, 60, 120, 240 and 480 seconds, giving 60 up to 960; 960
            // stays at 960, and any other current value, including 0, restarts at 30.
            if (delay != 30 && delay != 60 && delay != 120 && delay != 240 && delay != 480) {
                if (delay == 960) {
                    refresher.delaySeconds = 960L;
                } else {
                    refresher.delaySeconds = 30L;
                }
            } else {
                refresher.delaySeconds = 2L * refresher.delaySeconds;
            }
            // Records the absolute retry time in milliseconds before posting, using the same delay
            // as the postDelayed call below.
            refresher.nextRefreshAt = System.currentTimeMillis() + (refresher.delaySeconds * 1000);
            logger.d("Scheduling refresh for " + refresher.nextRefreshAt);
            refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000);
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        // Mode 2 treats the reply as a document list for PrescriptionUploadFragment; every other
        // mode treats it as a speech recognition reply for the chat screen.
        switch (this.mode) {
            case 2:
                ((PrescriptionUploadFragment) this.target).progressLayout.setVisibility(8);
                try {
                    // Success is the string "1", compared ignoring case; a missing "success" key
                    // throws JSONException and is reported by the catch below.
                    if (jSONObject.getString("success").equalsIgnoreCase("1")) {
                        ArrayList arrayList = new ArrayList();
                        JSONArray jSONArray = jSONObject.getJSONArray("doclist");
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject item = jSONArray.getJSONObject(i);
                            String title = item.getString("doc_title");
                            // The two type fields are read but not kept; getString still throws if
                            // either key is absent, which aborts the whole list.
                            item.getString("doc_type");
                            item.getString("doc_type_code");
                            String contentType = item.getString("content_type");
                            String fileName = item.getString("filename");
                            String entryDate = item.getString("entry_date");
                            String content = item.getString("content_base64");
                            // Keeps the part of the content type after the first slash, for
                            // example "application/pdf" gives "pdf"; a value with no slash throws
                            // ArrayIndexOutOfBoundsException, which this catch does not handle.
                            String extension = contentType.split("/")[1];
                            arrayList.add(new FiveFieldRecord(title, extension, content, fileName, entryDate));
                        }
                        ((PrescriptionUploadFragment) this.target).fileTypes = arrayList;
                        RecordListAdapter recordListAdapter = new RecordListAdapter(((PrescriptionUploadFragment) this.target).getContext(), ((PrescriptionUploadFragment) this.target).fileTypes);
                        ((PrescriptionUploadFragment) this.target).listView.setAdapter(recordListAdapter);
                        recordListAdapter.notifyDataSetChanged();
                    } else {
                        // A failed reply shows the server's "err" text; if that key is missing,
                        // the JSONException path shows the parsing error instead.
                        Toast.makeText(((PrescriptionUploadFragment) this.target).getContext(), jSONObject.getString("err"), 0).show();
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    Toast.makeText(((PrescriptionUploadFragment) this.target).getContext(), "JSON Parsing Error: " + exception.getMessage(), 0).show();
                }
                return;
            default:
                try {
                    ((iMedDeskMainActivity) this.target).messageInput.setText(jSONObject.getString("recognized_text"));
                    ((iMedDeskMainActivity) this.target).progressBar.setVisibility(8);
                    ((iMedDeskMainActivity) this.target).updateSendButtons();
                    return;
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    ((iMedDeskMainActivity) this.target).messageInput.setText("Please speak properly");
                    ((iMedDeskMainActivity) this.target).progressBar.setVisibility(8);
                    ((iMedDeskMainActivity) this.target).updateSendButtons();
                    return;
                }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        switch (this.mode) {
            case 3:
                // Fragments detached from an activity have no context to show an error with, so
                // the error is silently dropped in that case.
                if (((VisitItem) this.target).getActivity() != null) {
                    ErrorHandler.show(((VisitItem) this.target).getActivity(), requestError);
                    return;
                }
                return;
            case 4:
                if (((ProfileItem) this.target).getActivity() != null) {
                    ErrorHandler.show(((ProfileItem) this.target).getActivity(), requestError);
                    return;
                }
                return;
            case 5:
                Objects.toString(requestError);
                ScreeningActivity screeningActivity = (ScreeningActivity) this.target;
                if (screeningActivity != null) {
                    // Hides the medical details layout before showing the error, so the screen
                    // does not keep showing that section after a failed request.
                    screeningActivity.medicalDetailsLayout.setVisibility(8);
                    ErrorHandler.show((ScreeningActivity) this.target, requestError);
                    return;
                }
                return;
            case 6:
                ErrorHandler.show((SlotSelectionActivity) this.target, requestError);
                return;
            default:
                ((ViewDocumentActivity) this.target).firstTabButton.setEnabled(true);
                ((ViewDocumentActivity) this.target).secondTabButton.setEnabled(true);
                ((ViewDocumentActivity) this.target).thirdTabButton.setEnabled(true);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        switch (this.mode) {
            // Mode 1 handles a string login reply; every other mode expects the response object to
            // be a JSONObject and delegates to the typed overload.
            case 1:
                String str = (String) obj;
                ((HealthWorkerLoginActivity) this.target).progressView.setVisibility(8);
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // The login succeeds only when "valid" is "1"; the session is then filled
                    // before the next screen starts, so it can read the user id and hospital code.
                    if (jSONObject.getString("valid").equalsIgnoreCase("1")) {
                        ((HealthWorkerLoginActivity) this.target).session.setUserDisplayName(jSONObject.getString("userdisplayname"));
                        ((HealthWorkerLoginActivity) this.target).session.setUserId(jSONObject.getString("userId"));
                        ((HealthWorkerLoginActivity) this.target).session.setLoginType("healthworkerlogin");
                        ((HealthWorkerLoginActivity) this.target).session.setHospitalCode(jSONObject.getString("hospCode"));
                        // Finishing after starting the health worker screen removes the login
                        // screen from the back stack.
                        Intent intent = new Intent((HealthWorkerLoginActivity) this.target, HealthWorkerActivity.class);
                        ((HealthWorkerLoginActivity) this.target).startActivity(intent);
                        ((HealthWorkerLoginActivity) this.target).finish();
                    } else {
                        Toast.makeText((HealthWorkerLoginActivity) this.target, "Invalid username or password", 0).show();
                    }
                } catch (JSONException exception) {
                    ((HealthWorkerLoginActivity) this.target).progressView.setVisibility(8);
                    exception.printStackTrace();
                }
                return;
            default:
                // The cast throws ClassCastException when the request delivered anything other
                // than a JSONObject.
                onResponse((JSONObject) obj);
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // The argument only has to be of the span type; the result depends on the target alone.
        com.facebook.react.views.text.s_2 span = (com.facebook.react.views.text.s_2) obj;
        // True when bit value 8 is set in the target's paint flags, whatever span is passed.
        return (((com.facebook.react.views.textinput.g_2) this.target).getPaintFlags() & 8) != 0;
    }
}

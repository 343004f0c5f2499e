/*
 * Bundles several unrelated helpers whose two untyped fields, store and guard, are cast to
 * whatever each method needs, while kind records the constructor layout and steers toString. The
 * helpers are an allocator-based instance creator, a semaphore-guarded pool of region decoders,
 * paired lists, a cached image binarizer with a per-row variant, a lazy unmodifiable map snapshot,
 * trigger-registration error handling with exponential retry, class-descriptor lookup, cached Play
 * services availability and a task continuation. Callers must build the holder with the
 * constructor whose store and guard types match the methods they call, or the mismatched casts
 * throw ClassCastException.
 */
package app.http;

import android.content.Context;
import android.graphics.BitmapRegionDecoder;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

import barcode.Binarizer;
import com.google.gson.internal.UnsafeAllocator;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import instances.Wrapper;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import measurement.FeatureFlags;
import measurement.LogValue;
import measurement.Logger;
import measurement.MeasurementHost;
import measurement.TaskScheduler;
import measurement.TriggerRecord;
import measurement.TriggerRetryTask;
import messaging.ExecutorHolder;
import messaging.MessengerBridge;
import messaging.ResultCallback;
import tracking.Trackable;

public final class TaskHolder implements Continuation, Trackable, Wrapper {
    /**
     * Layout tag assigned by each constructor. The int constructor uses 9 and 11 to choose its
     * collections, and toString checks for 8, the binarizer layout.
     */
    public int kind;
    /**
     * Primary state whose type depends on the constructor: a SparseIntArray, list, map, Class,
     * Binarizer, TriggerRecord, resolver or messenger bridge. Each method casts it anew.
     */
    public Object store;
    /**
     * Secondary state beside store, such as the availability checker, semaphore, key list, cached
     * matrix or snapshot, measurement host or request bundle. Some methods fill it lazily while it
     * is null.
     */
    public Object guard;


    /**
     * Sets up the availability cache that addError reads: store maps a minimum APK version to its
     * result, and guard holds the GoogleApiAvailability singleton.
     */
    public TaskHolder() {
        GoogleApiAvailability defaults = GoogleApiAvailability.getInstance();
        kind = 2;
        store = new SparseIntArray();
        guard = defaults;
    }

    /**
     * Kind 9 gives the two parallel lists used by addEntry. Kind 11 gives the decoder pool: a fair
     * semaphore that starts with zero permits, so acquireDecoder blocks until releaseDecoder adds
     * one, plus a concurrent map from decoder to in-use flag. Any other kind gets a HashMap and a
     * null guard, which getSnapshot needs.
     */
    public TaskHolder(int kind) {
        this.kind = kind;
        if (kind != 9) {
            if (kind != 11) {
                store = new HashMap<>();
                return;
            }
            guard = new Semaphore(0, true);
            store = new ConcurrentHashMap<>();
            return;
        }
        store = new ArrayList<>();
        guard = new ArrayList<>();
    }

    /**
     * Allocates an object of the Class held in store through UnsafeAllocator, so no constructor
     * runs and the fields keep default values. Any failure is rethrown unchecked with a hint about
     * registering a creator or adapter.
     */
    @Override
    public final Object createInstance() {
        try {
            return UnsafeAllocator.INSTANCE.newInstance((Class)store);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + (Class)store + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    /**
     * Takes a permit before locking, so a blocked caller does not hold the monitor that
     * releaseDecoder needs. It then claims the first decoder whose flag is false by setting the
     * flag to true. If no entry is free, the permit is still consumed and null is returned.
     */
    public final BitmapRegionDecoder acquireDecoder() {
        ((Semaphore)this.guard).acquireUninterruptibly();
        synchronized (this) {
            for (Map.Entry entry : ((Map<?, ?>)this.store).entrySet()) {
                if (!((Boolean)entry.getValue()).booleanValue()) {
                    entry.setValue(Boolean.valueOf(true));
                    return (BitmapRegionDecoder)entry.getKey();
                }
            }
            return null;
        }
    }

    /**
     * Appends entry to store and key to guard, so both lists grow together and each key shares its
     * index with its array. Needs the kind 9 layout.
     */
    public final void addEntry(String key, int[] entry) {
        ((List)this.store).add(entry);
        ((List)this.guard).add(key);
    }

    // Large images use local 8x8 block thresholds, small ones a global histogram threshold.
    public final BitMatrix binarize() throws NotFoundException {
        // The result is cached twice, in guard on this holder and in cachedMatrix on the
        // Binarizer. Other holders that share the binarizer therefore reuse the matrix without
        // recomputing it.
        if (((BitMatrix)this.guard) == null) {
            BitMatrix blackMatrix;
            Binarizer binarizer = (Binarizer)this.store;

            if (binarizer.cachedMatrix == null) {
                LuminanceSource source = binarizer.source;
                int width = source.getWidth();
                int height = source.getHeight();
                // Large means at least 40 pixels in both width and height; a 40 x 39 image already
                // takes the histogram path.
                if (width >= 40 && height >= 40) {
                    byte[] matrix = source.getMatrix();
                    // Block counts round up. Width 100 gives 100 >> 3 = 12, plus 1 for the
                    // leftover 4 pixels, so 13 blocks.
                    int subWidth = width >> 3;
                    if ((width & 7) != 0) {
                        subWidth++;
                    }
                    int subHeight = height >> 3;
                    if ((height & 7) != 0) {
                        subHeight++;
                    }
                    // top and left are the last start offsets where a full 8x8 block still fits.
                    // With width 100, the thirteenth block would start at 96 but is clamped to 92,
                    // so it overlaps its neighbour instead of reading past the row.
                    int top = height - 8;
                    int left = width - 8;
                    int[][] blackPoints = (int[][]) Array.newInstance(Integer.TYPE, new int[]{subHeight, subWidth});
                    for (int blockY = 0; blockY < subHeight; blockY++) {
                        int yOffset = blockY << 3;
                        if (yOffset > top) {
                            yOffset = top;
                        }
                        for (int blockX = 0; blockX < subWidth; blockX++) {
                            int xOffset = blockX << 3;
                            if (xOffset > left) {
                                xOffset = left;
                            }
                            int sum = 0;
                            int max = 0;
                            // index points at the block's top-left pixel in the row-major
                            // luminance array and moves down one row each time width is added.
                            int index = (yOffset * width) + xOffset;
                            int min = 255;
                            // Gathers the sum, min and max over the block's 64 pixels. Once a row
                            // shows a spread above 24, the while loop sums the remaining rows
                            // without tracking extremes. The outer loop's own increments then push
                            // y past 8, so no row is counted twice.
                            for (int y = 0; y < 8; y++) {
                                for (int x = 0; x < 8; x++) {
                                    int current = matrix[index + x] & 255;
                                    sum += current;
                                    if (current < min) {
                                        min = current;
                                    }
                                    if (current > max) {
                                        max = current;
                                    }
                                }
                                if (max - min > 24) {
                                    while (true) {
                                        y++;
                                        index += width;
                                        if (y >= 8) {
                                            break;
                                        }
                                        for (int x = 0; x < 8; x++) {
                                            sum += matrix[index + x] & 255;
                                        }
                                    }
                                }
                                index += width;
                            }
                            // Shifting right by 6 divides by the 64 pixels of the block.
                            int average = sum >> 6;
                            // A flat block, with a spread of 24 or less, uses half its minimum.
                            // When it has neighbours above and to the left, their weighted average
                            // (left counted twice, divided by 4) replaces that value if it exceeds
                            // the block's minimum. For example, above 80, left 90 and upper-left
                            // 70 give 330 / 4 = 82, so min 60 takes 82 while min 100 keeps 50.
                            if (max - min <= 24) {
                                average = min / 2;
                                if (blockY > 0 && blockX > 0) {
                                    int previousX = blockX - 1;
                                    int neighborAverage = ((blackPoints[blockY - 1][blockX] + (blackPoints[blockY][previousX] * 2)) + blackPoints[blockY - 1][previousX]) / 4;
                                    if (min < neighborAverage) {
                                        average = neighborAverage;
                                    }
                                }
                            }
                            blackPoints[blockY][blockX] = average;
                        }
                    }
                    // Second pass: each block is thresholded by the mean of the 5x5 grid of block
                    // values around it.
                    BitMatrix newBitMatrix = new BitMatrix(width, height);
                    for (int blockY = 0; blockY < subHeight; blockY++) {
                        int clampedMin = blockY << 3;
                        if (clampedMin > top) {
                            clampedMin = top;
                        }
                        int centerY;
                        // The centre is clamped to the range 2 to subHeight - 3 so the 5x5 window
                        // stays inside the grid. The 40-pixel minimum guarantees at least 5 blocks
                        // per side; with exactly 5, every row gets centre 2.
                        if (blockY < 2) {
                            centerY = 2;
                        } else {
                            centerY = blockY > subHeight + -3 ? subHeight - 3 : blockY;
                        }
                        for (int blockX = 0; blockX < subWidth; blockX++) {
                            int clampedMin2 = blockX << 3;
                            if (clampedMin2 > left) {
                                clampedMin2 = left;
                            }
                            int centerX;
                            if (blockX < 2) {
                                centerX = 2;
                            } else if (blockX > subWidth + -3) {
                                centerX = subWidth - 3;
                            } else {
                                centerX = blockX;
                            }
                            int sum = 0;
                            for (int k = -2; k <= 2; k++) {
                                int[] blackRow = blackPoints[centerY + k];
                                sum = ((((sum + blackRow[centerX - 2]) + blackRow[centerX - 1]) + blackRow[centerX] + blackRow[centerX + 1] + blackRow[centerX + 2]));
                            }
                            // Mean of the 25 block values; for example, a sum of 2500 gives 100.
                            int threshold = sum / 25;
                            int index = (clampedMin * width) + clampedMin2;
                            for (int y = 0; y < 8; y++) {
                                for (int x = 0; x < 8; x++) {
                                    // Pixels at or below the threshold become black, set at their
                                    // absolute coordinates in the matrix.
                                    if ((matrix[index + x] & 255) <= threshold) {
                                        newBitMatrix.set(clampedMin2 + x, clampedMin + y);
                                    }
                                }
                                index += width;
                            }
                        }
                    }
                    blackMatrix = newBitMatrix;
                } else {
                    blackMatrix = new BitMatrix(width, height);
                    // The small-image path reuses the binarizer's row buffer and its 32 buckets.
                    // The buffer grows only when the width exceeds it, and the buckets are zeroed
                    // first because binarizeRow uses them too.
                    if (binarizer.buffer.length < width) {
                        binarizer.buffer = new byte[width];
                    }
                    for (int x = 0; x < 32; x++) {
                        binarizer.buckets[x] = 0;
                    }
                    // Samples four rows at k/5 of the height, for k = 1 to 4, and only the middle
                    // three fifths of each row. For example, height 30 and width 30 read rows 6,
                    // 12, 18 and 24 over columns 6 to 23.
                    int k = 1;
                    while (k < 5) {
                        int rowIndex = (height * k) / 5;
                        byte[] rowLuminances = source.getRow(rowIndex, binarizer.buffer);
                        int right = (width << 2) / 5;
                        for (int x = width / 5; x < right; x++) {
                            int[] buckets = binarizer.buckets;
                            // Shifting luminance right by 3 maps 0-255 onto 32 buckets of 8 levels
                            // each; for example, 200 lands in bucket 25.
                            int bucket = (rowLuminances[x] & 255) >> 3;
                            buckets[bucket] = buckets[bucket] + 1;
                        }
                        k++;
                    }
                    // The threshold comes from the sampled histogram and is then applied to every
                    // pixel of the full matrix.
                    int estimateThreshold = Binarizer.estimateThreshold(binarizer.buckets);
                    byte[] matrix2 = source.getMatrix();
                    for (int y = 0; y < height; y++) {
                        int offset = y * width;
                        for (int x = 0; x < width; x++) {
                            // Only pixels strictly darker than the threshold become black, unlike
                            // the block path, which also blackens equal values.
                            if ((matrix2[offset + x] & 255) < estimateThreshold) {
                                blackMatrix.set(x, y);
                            }
                        }
                    }
                }
                // If anything above throws, neither cachedMatrix nor guard is set, so the next
                // call computes the matrix again.
                binarizer.cachedMatrix = blackMatrix;
            }
            this.guard = binarizer.cachedMatrix;
        }
        return (BitMatrix)this.guard;
    }

    /**
     * Binarizes one row independently of the cached matrix. bitArray is reused, with its words
     * cleared, when it is wide enough; otherwise a new one is allocated, so callers must use the
     * returned array. The histogram here covers the whole row, not sampled rows.
     */
    public final BitArray binarizeRow(int row, BitArray bitArray) throws NotFoundException {
        Binarizer binarizer = (Binarizer)this.store;
        LuminanceSource source = binarizer.source;
        int width = source.getWidth();
        if (bitArray.getSize() < width) {
            bitArray = new BitArray(width);
        } else {
            for (int i = 0; i < bitArray.getBitArray().length; i++) {
                bitArray.getBitArray()[i] = 0;
            }
        }
        if (binarizer.buffer.length < width) {
            binarizer.buffer = new byte[width];
        }
        for (int i = 0; i < 32; i++) {
            binarizer.buckets[i] = 0;
        }
        byte[] luminances = source.getRow(row, binarizer.buffer);
        for (int x = 0; x < width; x++) {
            int bucket = (luminances[x] & 255) >> 3;
            binarizer.buckets[bucket] = binarizer.buckets[bucket] + 1;
        }
        int estimateThreshold = Binarizer.estimateThreshold(binarizer.buckets);
        // Rows narrower than 3 pixels lack neighbours on both sides, so they use the plain
        // threshold.
        if (width < 3) {
            for (int x = 0; x < width; x++) {
                if ((luminances[x] & 255) < estimateThreshold) {
                    bitArray.set(x);
                }
            }
        } else {
            // Wider rows use a sharpening kernel, (4 x centre - left - right) / 2, over a sliding
            // window. For example, left 100, centre 60 and right 100 give (240 - 200) / 2 = 20,
            // which is black for any threshold above 20. The first and last pixels are never set.
            int leftValue = luminances[0] & 255;
            int x = 1;
            int center = luminances[1] & 255;
            while (x < width - 1) {
                int next = x + 1;
                int rightValue = luminances[next] & 255;
                if ((((center << 2) - leftValue) - rightValue) / 2 < estimateThreshold) {
                    bitArray.set(x);
                }
                leftValue = center;
                center = rightValue;
                x = next;
            }
        }
        return bitArray;
    }

    /**
     * Copies store into an unmodifiable map on the first call and returns that same copy
     * afterwards, so later changes to store are not reflected. It is synchronized, so concurrent
     * first calls build only one copy. guard must start out null.
     */
    public final synchronized Map getSnapshot() {
        if (((Map)this.guard) == null) {
            this.guard = Collections.unmodifiableMap(new HashMap((Map)this.store));
        }
        return (Map)this.guard;
    }

    /**
     * Handles a failed trigger registration, with guard as the measurement host and store as the
     * trigger. It first flushes and clears the pending flag. When the settings gate is off, it
     * only schedules an upload and logs the error, with no retry or requeue.
     */
    public final void handleRegisterError(Throwable th) {
        ((MeasurementHost)this.guard).flush();
        ((MeasurementHost)this.guard).pending = false;
        if (!((MeasurementHost)this.guard).getSettings().isEnabled(null, FeatureFlags.TRIGGER_SETTINGS_GATE)) {
            ((MeasurementHost)this.guard).scheduleUpload();
            ((MeasurementHost)this.guard).getLogger().errors.log("registerTriggerAsync failed with throwable", th);
            return;
        }
        // 1 = retriable, 2 = retry with backoff, 3 = drop the trigger
        int errorStatus = 2;
        // Without the background gate, every failure takes the backoff path. With it, a failure
        // with a non-null message is retriable if it is an IllegalStateException, its message
        // mentions garbage collection, or its simple class name is ServiceUnavailableException. A
        // SecurityException whose message does not end in READ_DEVICE_CONFIG is dropped.
        // Everything else, including any null message, keeps backoff.
        if (((MeasurementHost)this.guard).getSettings().isEnabled(null, FeatureFlags.TRIGGER_BACKGROUND_GATE)) {
            MeasurementHost host = (MeasurementHost)this.guard;
            String message = th.getMessage();
            // The background flag is reset whenever this gate is on, so it reflects only the
            // latest error.
            host.hasBackgroundFlag = false;
            if (message != null) {
                if (th instanceof IllegalStateException
                        || message.contains("garbage collected")
                        || th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (message.contains("Background")) {
                        host.hasBackgroundFlag = true;
                    }
                    errorStatus = 1;
                } else if (th instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    errorStatus = 3;
                }
            }
        }
        // Subtracting 1 maps statuses 1, 2 and 3 to cases 0, 1 and 2.
        switch (errorStatus - 1) {
            // Resets the delay to 1 and requeues the trigger without scheduling a retry task.
            case 0: {
                Logger logger = ((MeasurementHost)this.guard).getLogger();
                LogValue appId = Logger.wrap(((MeasurementHost)this.guard).getAppInfo().getAppId());
                LogValue error = Logger.wrap(th.toString());
                logger.warnings.log("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", appId, error);
                ((MeasurementHost)this.guard).retryDelaySeconds = 1;
                ((MeasurementHost)this.guard).pendingTriggers().add((TriggerRecord)this.store);
                return;
            }

            // Requeues the trigger, then schedules a retry after the current delay and doubles
            // that delay, giving waits of 1, 2, 4, 8, 16 and 32 seconds. The failure after the
            // 32-second retry sees 64, resets the delay to 1 and logs without scheduling.
            case 1: {
                ((MeasurementHost)this.guard).pendingTriggers().add((TriggerRecord)this.store);
                MeasurementHost measurementHost = ((MeasurementHost)this.guard);
                if (measurementHost.retryDelaySeconds > 32) {
                    measurementHost.retryDelaySeconds = 1;
                    Logger logger = measurementHost.getLogger();
                    LogValue appId = Logger.wrap(((MeasurementHost)this.guard).getAppInfo().getAppId());
                    LogValue error = Logger.wrap(th.toString());
                    logger.warnings.log("registerTriggerAsync failed. May try later. App ID, throwable", appId, error);
                    return;
                }
                Logger logger = measurementHost.getLogger();
                LogValue appId = Logger.wrap(((MeasurementHost)this.guard).getAppInfo().getAppId());
                LogValue delay = Logger.wrap(String.valueOf(((MeasurementHost)this.guard).retryDelaySeconds));
                LogValue error = Logger.wrap(th.toString());
                logger.warnings.log("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, error);
                MeasurementHost retryHost = ((MeasurementHost)this.guard);
                int delaySeconds = retryHost.retryDelaySeconds;
                // The retry task is created on first use and reused for later schedules.
                if (retryHost.retryTask == null) {
                    retryHost.retryTask = new TriggerRetryTask(retryHost, ((TaskScheduler)retryHost.context), 0);
                }
                // Seconds are converted to milliseconds for the scheduler; for example, 8 becomes
                // 8000.
                retryHost.retryTask.schedule(delaySeconds * 1000);
                ((MeasurementHost)this.guard).retryDelaySeconds <<= 1;
                return;
            }

            // Logs the error, writes the trigger to storage through storeTrigger, resets the delay
            // and schedules an upload instead of requeueing.
            case 2: {
                Logger logger = ((MeasurementHost)this.guard).getLogger();
                LogValue appId = Logger.wrap(((MeasurementHost)this.guard).getAppInfo().getAppId());
                logger.errors.log("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appId, th);
                storeTrigger();
                ((MeasurementHost)this.guard).retryDelaySeconds = 1;
                ((MeasurementHost)this.guard).scheduleUpload();
                return;
            }

            default:
        }
    }

    /**
     * Resolves a Java class to its descriptor. A nested class first resolves its declaring class
     * recursively, then looks up its own simple name in that descriptor's inner-class scope. A
     * top-level class searches the first package fragment for the parent of its fully qualified
     * name. Any miss along the way gives null, and the recursion goes as deep as the nesting.
     */
    public final ClassDescriptor resolveClassDescriptor(JavaClass classKey) {
        ReflectJavaClass keyClass = (ReflectJavaClass)classKey;
        FqName fqName = keyClass.getFqName();
        Class clazz = keyClass.getElement();
        Class<?> enclosingClass = clazz.getDeclaringClass();

        ReflectJavaClass javaClass = enclosingClass != null ? new ReflectJavaClass((Class<?>) enclosingClass) : null;
        if (javaClass != null) {
            ClassDescriptor resolveClassDescriptor = resolveClassDescriptor(javaClass);
            MemberScope memberScope = resolveClassDescriptor != null ? resolveClassDescriptor.getUnsubstitutedInnerClassesScope() : null;
            ClassifierDescriptor findClassifier = memberScope != null ? memberScope.getContributedClassifier(Name.identifier(clazz.getSimpleName()), NoLookupLocation.FROM_JAVA_LOADER) : null;
            return findClassifier instanceof ClassDescriptor ? (ClassDescriptor)findClassifier : null;
        }
        LazyJavaPackageFragment firstOrNull = (LazyJavaPackageFragment) CollectionsKt.firstOrNull(((LazyJavaPackageFragmentProvider)store).getPackageFragments(fqName.parent()));
        if (firstOrNull != null) {
            // The fragment finds the class by the simple name of classKey in its package scope.
            return firstOrNull.findClassifierByJavaClass$descriptors_jvm(classKey);
        }
        return null;
    }


    /**
     * Returns 0 when the client needs no Play services. Otherwise results are cached in store per
     * minimum APK version, with -1 marking a missing entry. On a miss, a cached higher version
     * whose result is 0 answers 0 without a query; otherwise guard checks availability. Either way
     * the result is cached. For example, with 200 cached as 0, asking for 100 stores and returns
     * 0.
     */
    public final int addError(Context context, Api.Client activity) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(activity);
        if (!activity.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = activity.getMinApkVersion();
        int storedResult = ((SparseIntArray)this.store).get(minApkVersion, -1);
        if (storedResult == -1) {
            int result = 0;
            int index = 0;
            while (true) {
                if (index < ((SparseIntArray)this.store).size()) {
                    int key = ((SparseIntArray)this.store).keyAt(index);
                    if (key > minApkVersion && ((SparseIntArray)this.store).get(key) == 0) {
                        break;
                    }
                    index++;
                } else {
                    result = -1;
                    break;
                }
            }
            storedResult = result == -1 ? ((GoogleApiAvailabilityLight)this.guard).isGooglePlayServicesAvailable(context, minApkVersion) : result;
            ((SparseIntArray)this.store).put(minApkVersion, storedResult);
            return storedResult;
        }
        return storedResult;
    }

    /**
     * Read-modify-write on the host's stored sparse array: it loads the array, puts the trigger's
     * key and value (replacing any entry under the same key) and saves the whole array back.
     */
    public final void storeTrigger() {
        SparseArray asSparseArray = ((MeasurementHost)this.guard).getStorage().load();
        asSparseArray.put(((TriggerRecord)this.store).key, ((TriggerRecord)this.store).value);
        ((MeasurementHost)this.guard).getStorage().save(asSparseArray);
    }


    /**
     * For kind 8, prints the binarized matrix, which runs binarize and fills its caches as a side
     * effect. A NotFoundException yields empty instead of propagating. Other kinds use the default
     * Object text.
     */
    @Override
    public final String toString() {
        String empty = "";
        switch (this.kind) {
            case 8:
                try {
                    return this.binarize().toString();
                } catch (NotFoundException e) {
                    return empty;
                }
            default:
                return super.toString();
        }
    }

    /**
     * Continuation with store as the messenger bridge and guard as the request bundle. Only a
     * successful task whose result bundle contains the google.messenger key is replaced: a new
     * task is sent through the bridge with the same bundle and mapped by ResultCallback on the
     * direct executor. Failures, null results and other bundles return the original task.
     */
    @Override
    public final Object then(Task task) {
        MessengerBridge messengerBridge = (MessengerBridge)this.store;
        Bundle bundle = (Bundle)this.guard;
        if (task.isSuccessful()) {
            BaseBundle result = (Bundle)task.getResult();
            if (result != null && result.containsKey("google.messenger")) {
                task = messengerBridge.createTask(bundle).onSuccessTask(ExecutorHolder.DIRECT, ResultCallback.INSTANCE);
            }
        }
        return task;
    }

    /**
     * Binarizer layout for binarize, binarizeRow and toString. guard stays null, so the first
     * binarize call computes the matrix.
     */
    public TaskHolder(Binarizer binarizer) {
        this.kind = 8;
        this.store = binarizer;
    }

    /**
     * Builds the kind 11 decoder pool regardless of the argument.
     */
    public TaskHolder(Object o) {
        this(11);
    }

    /**
     * Kind 13 layout: resolveClassDescriptor reads the package fragment provider from store.
     */
    public TaskHolder(LazyJavaPackageFragmentProvider classResolver) {
        JavaResolverCache defaultConfig = JavaResolverCache.EMPTY;
        this.kind = 13;
        this.store = classResolver;
        this.guard = defaultConfig;
    }

    /**
     * Generic layout that takes guard first. handleRegisterError, storeTrigger and then expect
     * guard and store as they cast them.
     */
    public TaskHolder(Object guard, Object store, int kind) {
        this.kind = kind;
        this.store = store;
        this.guard = guard;
    }


    /**
     * Sets the same fields as the previous constructor, but kind comes first and guard last; store
     * is the middle argument in both.
     */
    public TaskHolder(int kind, Object store, Object guard) {
        this.kind = kind;
        this.store = store;
        this.guard = guard;
    }

    /**
     * Sets only kind, leaving store and guard null.
     */
    public TaskHolder(int kind, int flags) {
        this.kind = kind;
    }


    /**
     * Returns decoder to the pool under the same monitor that acquireDecoder uses. It matches by
     * identity and frees only an entry currently in use. The permit is released after leaving the
     * lock, and only when such an entry was freed, so releasing an unknown or already free decoder
     * adds no permit.
     */
    public static void releaseDecoder(TaskHolder holder, BitmapRegionDecoder decoder) {
        synchronized (holder) {
            boolean released = false;
            for (Map.Entry entry : ((Map<?, ?>)holder.store).entrySet()) {
                if (decoder == entry.getKey() && ((Boolean)entry.getValue()).booleanValue()) {
                    entry.setValue(Boolean.valueOf(false));
                    released = true;
                    break;
                }
            }
            if (!released) {
                return;
            }
        }
        ((Semaphore)holder.guard).release();
    }
}

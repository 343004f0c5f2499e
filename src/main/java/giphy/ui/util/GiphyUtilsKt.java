/*
 * Collects unrelated static helpers: bounded parsing of JVM system properties, React Native map
 * and event builders, Giphy grid setup and GIF lookup, image-size and file helpers, caption
 * extraction from SEI payloads, Lottie value parsers and Kotlin type utilities. A few helpers form
 * chains: the int property reader delegates to the long one, consume hands matching payloads to
 * consumeCcData, isImageSizeAtLeast orients the dimensions before isSizeAtLeast compares them, and
 * getNotNullType and simplifyIntersectionType call each other. The file helpers mkdirs and rename
 * send every failure through rethrow, so checked exceptions escape without a throws clause.
 */
package giphy.ui.util;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.giphy.sdk.core.network.response.MediaResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Objects;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;

import api.ApiClient;
import api.ApiTask;
import api.Endpoints;
import api.RequestTarget;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

import app.giphy.GifResultHandler;

import kotlin.text.CharsKt;

import client.ApiClients;
import client.MediaCallback;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.facebook.common.internal.Preconditions;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import com.giphy.sdk.ui.GPHContentType;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import com.airbnb.lottie.utils.Utils;


import com.facebook.common.file.FileUtils;

import grid.GridOptions;

import com.facebook.imagepipeline.image.EncodedImage;

import com.facebook.imagepipeline.common.ResizeOptions;

import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import logging.Log;

import ng.ByteReader;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.KeyframeParser;

import props.MapBuffer;

import request.RequestOptions;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import session.DefaultNetworkSession;

import kotlin.text.StringsKt;

import kotlinx.coroutines.internal.SystemPropsKt;

import app.util.StringUtils;

import tracks.SampleOutput;

import kotlin.Pair;

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import kotlin.reflect.jvm.internal.impl.types.AbbreviatedType;
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

import kotlin.reflect.jvm.internal.impl.utils.SmartList;

public abstract class GiphyUtilsKt {
    public static Dialog currentDialog;
    public static WeakReference dialog;

    /**
     * Default-argument bridge: bit 4 of mask replaces minValue with 1 and bit 8 replaces maxValue
     * with Integer.MAX_VALUE before delegating to getSystemLongProperty. The long result is
     * narrowed to int.
     */
    public static int getSystemIntProperty$default(String key, int defaultValue, int minValue, int maxValue, int mask) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        return (int) getSystemLongProperty(key, defaultValue, minValue, maxValue);
    }

    /**
     * Returns fallback when the map is null, lacks the key or holds an explicit null there;
     * otherwise the stored int.
     */
    public static int getIntOrDefault(int fallback, String key, ReadableMap map) {
        return map != null && map.hasKey(key) && !map.isNull(key) ? map.getInt(key) : fallback;
    }

    /**
     * Sets the recycler's span count from the content type and then records on the adapter's grid
     * options whether an explicit span count was used.
     */
    public static final void setGridType(GiphyAttributable giphyAttributable) {
        boolean useSpanCount = false;
        Log.instance.debug("setGridTypeFromContentType", new Object[0]);
        int ordinal = giphyAttributable.getContentType$giphy_ui_2_3_4_release().ordinal();
        GridOptions gridOptions;
        // Content types at ordinals 2 and 3 are laid out with an explicit span count
        if (ordinal != 2 && ordinal != 3) {
            // Passing null lets the recycler choose its own span count for this content type.
            giphyAttributable.getGifsRecyclerView$giphy_ui_2_3_4_release().updateSpanCount(null, giphyAttributable.getContentType$giphy_ui_2_3_4_release());
            gridOptions = giphyAttributable.getGifsRecyclerView$giphy_ui_2_3_4_release().getGifsAdapter().gridOptions;
        } else {
            // Text content uses its own span count; the other explicit-span type takes the span
            // count from the Giphy settings.
            int spanCount = GPHContentType.text == giphyAttributable.getContentType$giphy_ui_2_3_4_release()
                    ? giphyAttributable.getTextSpanCount$giphy_ui_2_3_4_release() : giphyAttributable.getGiphySettings$giphy_ui_2_3_4_release().spanCount;
            giphyAttributable.getGifsRecyclerView$giphy_ui_2_3_4_release().updateSpanCount(spanCount, giphyAttributable.getContentType$giphy_ui_2_3_4_release());
            gridOptions = giphyAttributable.getGifsRecyclerView$giphy_ui_2_3_4_release().getGifsAdapter().gridOptions;
            useSpanCount = true;
        }
        gridOptions.useSpanCount = useSpanCount;
    }

    /**
     * Returns defaultValue when the property is unset or unreadable; otherwise parses it as a
     * decimal long and throws IllegalStateException if it is not a number or lies outside
     * minValue..maxValue. For example, "-42" yields -42, while "+", "abc" or "0" with minValue 1
     * all throw.
     */
    public static final long getSystemLongProperty(String key, long defaultValue, long minValue, long maxValue) {
        int count = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String property = null;
        try {
            property = System.getProperty(key);
        } catch (SecurityException unused) {
            // Not allowed to read the property; it is treated as unset.
        }
        if (property != null) {
            CharsKt.checkRadix(10);
            int length = property.length();
            Long parsed = null;
            // Parses a decimal long, accumulating negatively to cover Long.MIN_VALUE
            parse:
            if (length != 0) {
                int index = 0;
                char firstChar = property.charAt(0);
                // Bound for positive input is -Long.MAX_VALUE, since digits are accumulated as a
                // negative number and negated at the end.
                long limit = -9223372036854775807L;
                boolean negative = false;
                // A leading character below '0' must be a sign followed by at least one digit; a
                // lone "+" or "-", or any other symbol, leaves parsed null.
                if (firstChar < '0') {
                    if (length == 1) {
                        break parse;
                    }
                    if (firstChar == '-') {
                        negative = true;
                        limit = Long.MIN_VALUE;
                    } else if (firstChar != '+') {
                        break parse;
                    }
                    index = 1;
                }
                long result = 0L;
                long limitBeforeMultiply = -256204778801521550L;
                for (; index < length; index++) {
                    // Any non-digit, such as the space in "1 2", abandons the parse.
                    int digit = Character.digit((int) property.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    if (result < limitBeforeMultiply) {
                        if (limitBeforeMultiply != -256204778801521550L) {
                            break parse;
                        }
                        limitBeforeMultiply = limit / 10;
                        if (result < limitBeforeMultiply) {
                            break parse;
                        }
                    }
                    long multiplied = result * 10;
                    // Rejects the digit when result * 10 - digit would fall below the limit, which
                    // catches overflow before it happens.
                    if (multiplied < limit + digit) {
                        break parse;
                    }
                    // For "-42": 0 * 10 - 4 = -4, then -40 - 2 = -42, which is kept as is because
                    // the input was negative.
                    result = multiplied - digit;
                }
                parsed = negative ? result : -result;
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + key + "' has unrecognized value '" + property + "'").toString());
            }
            defaultValue = parsed;
            // The range check applies only to a parsed property, never to the caller's
            // defaultValue.
            if (minValue > defaultValue || defaultValue > maxValue) {
                throw new IllegalStateException(("System property '" + key + "' should be in range " + minValue + ".." + maxValue + ", but is '" + defaultValue + "'").toString());
            }
        }
        return defaultValue;
    }

    /**
     * Converts a map buffer to a drawable description: key 0 selects the kind; kind 0 reads the
     * attribute from key 1, kind 1 reads an optional color at key 2, borderless at key 3 and an
     * optional radius at key 4. An empty buffer yields null, and any other kind throws
     * IllegalArgumentException.
     */
    public static JavaOnlyMap parseNativeDrawable(MapBuffer source) {
        if (source.getCount() == 0) {
            return null;
        }
        int type = source.getInt(0);
        JavaOnlyMap map = new JavaOnlyMap();
        if (type != 0) {
            if (type != 1) {
                throw new IllegalArgumentException(StringUtils.concat("Unknown native drawable: ", type));
            }
            map.putString("type", "RippleAndroid");
            if (source.hasValue(2)) {
                map.putInt("color", source.getInt(2));
            }
            map.putBoolean("borderless", source.getBoolean(3));
            if (source.hasValue(4)) {
                map.putDouble("rippleRadius", source.getDouble(4));
            }
        } else {
            map.putString("type", "ThemeAttrAndroid");
            map.putString("attribute", source.getString(1));
        }
        return map;
    }

    /**
     * Error types are returned unchanged rather than wrapped with the abbreviation.
     */
    public static final SimpleType withAbbreviation(SimpleType type, SimpleType abbreviatedType) {
        if (KotlinTypeKt.isError(type)) {
            return type;
        }
        return new AbbreviatedType(type, abbreviatedType);
    }

    /**
     * Returns how many items remain from offset, capped at limit and floored at 0. For example,
     * offset 10, limit 5, size 12 gives min(2, 5) = 2, and offset 15 gives 0.
     */
    public static int clampToRange(int offset, int limit, int size) {
        return Math.min(Math.max(0, size - offset), limit);
    }

    // Rounds up for values above -16384
    public static int fastCeil(float value) {
        // The float is widened to double and shifted positive so the int cast truncates toward the
        // floor; the near-one fraction makes it round up instead. For example, 2.3 becomes
        // 16387.3, cast to 16387, giving 3; -1.5 becomes 16383.5, giving -1.
        return (int) (value + 16384.999999999996) - 16384;
    }

    /**
     * Each failed check throws IllegalArgumentException, so a copy of count items from
     * sourceOffset into targetOffset proceeds only if it fits both arrays.
     */
    public static void checkRegionBounds(int sourceOffset, int targetLength, int targetOffset, int count, int sourceLength) {
        Preconditions.checkArgument(count >= 0);
        Preconditions.checkArgument(sourceOffset >= 0);
        Preconditions.checkArgument(targetOffset >= 0);
        Preconditions.checkArgument(sourceOffset + count <= sourceLength);
        Preconditions.checkArgument(targetOffset + count <= targetLength);
    }

    public static int clampToByte(double value) {
        // Rounds, then clamps to 0..255; for example, 255.6 gives 255 and -3.2 gives 0.
        return Math.max(0, Math.min(255, (int) Math.round(value)));
    }

    /**
     * Default-argument bridge: mask bit 1 forces the first flag to false and bit 2 forces the
     * second; the last option is always false.
     */
    public static RequestOptions newRequestOptions(RequestTarget target, boolean first, boolean second, int mask) {
        boolean firstValue = (mask & 1) != 0 ? false : first;
        boolean secondValue = (mask & 2) != 0 ? false : second;
        return new RequestOptions(target, firstValue, secondValue, false);
    }

    /**
     * An empty collection leaves existing untouched, even when existing is null; a null existing
     * returns the given collection itself. A LinkedHashSet is extended in place, while any other
     * collection is copied into a new LinkedHashSet, so duplicates are dropped and insertion order
     * is kept.
     */
    public static final Collection mergeCollections(Collection existing, Collection collection) {
        if (collection.isEmpty()) {
            return existing;
        }
        if (existing == null) {
            return collection;
        }
        if (existing instanceof LinkedHashSet) {
            ((LinkedHashSet) existing).addAll(collection);
            return existing;
        }
        AbstractCollection merged = new LinkedHashSet<>(existing);
        merged.addAll(collection);
        return merged;
    }

    // Reads SEI messages and forwards the caption data they carry
    public static void consume(long presentationTimeUs, ByteReader reader, SampleOutput[] outputs) {
        // Each message needs at least a type byte and a size byte, so one remaining byte or fewer
        // ends the walk.
        while (true) {
            if (reader.bytesLeft() <= 1) {
                return;
            }
            int payloadType = 0;
            int typeByte;
            // The type, and likewise the size, is the sum of a run of 255 bytes plus the first
            // byte below 255; for example, 255 then 5 gives 260. Running out of bytes mid-run
            // marks the value -1.
            do {
                if (reader.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                typeByte = reader.readUnsignedByte();
                payloadType += typeByte;
            } while (typeByte == 255);
            int payloadSize = 0;
            int sizeByte;
            do {
                if (reader.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByte = reader.readUnsignedByte();
                payloadSize += sizeByte;
            } while (sizeByte == 255);
            int nextPosition = reader.position + payloadSize;
            // A truncated size or one larger than what is left makes the rest of the unit
            // unusable, so parsing jumps to the reader's limit and the loop ends.
            if (payloadSize != -1 && payloadSize <= reader.bytesLeft()) {
                // Only payload type 4 with at least 8 bytes is examined; every other message is
                // skipped unread.
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = reader.readUnsignedByte();
                    int providerCode = reader.readUnsignedShort();
                    // Only provider 49 carries a 4-byte user identifier, and provider 47 has one
                    // extra byte before the data, so the reads differ by provider.
                    int userIdentifier = providerCode == 49 ? reader.readInt() : 0;
                    int userDataTypeCode = reader.readUnsignedByte();
                    if (providerCode == 47) {
                        reader.skipBytes(1);
                    }
                    // Caption data is forwarded only for country code 181, provider 49 or 47, and
                    // user data type 3.
                    boolean supported = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                    if (providerCode == 49) {
                        // 1195456820 is the ASCII tag "GA94"
                        supported &= userIdentifier == 1195456820;
                    }
                    if (supported) {
                        consumeCcData(presentationTimeUs, reader, outputs);
                    }
                }
            } else {
                android.util.Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = reader.limit;
            }
            reader.setPosition(nextPosition);
        }
    }

    /**
     * Reads a flags byte and forwards caption data only when bit 0x40 is set. The low five bits
     * count 3-byte entries, so flags 0x43 gives 9 bytes. The byte after the flags is skipped.
     */
    public static void consumeCcData(long presentationTimeUs, ByteReader reader, SampleOutput[] outputs) {
        int flags = reader.readUnsignedByte();
        if ((flags & 0x40) != 0) {
            reader.skipBytes(1);
            int sampleLength = (flags & 0x1f) * 3;
            int startPosition = reader.position;
            for (SampleOutput output : outputs) {
                // Rewinding before each output lets every output read the same bytes from the same
                // start.
                reader.setPosition(startPosition);
                output.sampleData(sampleLength, reader);
                // -9223372036854775807L marks an unset time
                if (presentationTimeUs != -9223372036854775807L) {
                    output.sampleMetadata(presentationTimeUs, 1, sampleLength, 0, null);
                }
            }
        }
    }

    // Rounds down for values above -16384
    public static int fastFloor(float value) {
        // Shifts the widened value positive so the int cast truncates toward the floor; for
        // example, -1.5 becomes 16382.5, cast to 16382, giving -2.
        return (int) (value + 16384.0) - 16384;
    }

    /**
     * A blank id submits an ApiTask with code 2 to the session executor instead of building a
     * request; this requires the client's session to be a DefaultNetworkSession. Otherwise it
     * requests v1/gifs/{id} from the server URL with the client's API key and delivers the
     * MediaResponse to the handler through MediaCallback.
     */
    public static void fetchGifById(String id, GifResultHandler handler) {
        ApiClient apiClient = ApiClients.getApiClient();
        MediaCallback callback = new MediaCallback(handler);
        if (StringsKt.isBlank(id)) {
            ((DefaultNetworkSession) apiClient.networkSession).executor.submit(new ApiTask(apiClient, callback, 2));
        } else {
            HashMap params = MapsKt.hashMapOf(new Pair("api_key", apiClient.apiKey));
            Uri serverUrl = Endpoints.serverUrl;
            String path = String.format("v1/gifs/%s", Arrays.copyOf(new Object[]{id}, 1));
            apiClient.createRequest(serverUrl, path, MediaResponse.class, params).executeAsync(callback);
        }
    }

    /**
     * Default-argument bridge: mask bit 1 forces onCancelling to false, and invokeImmediately is
     * true only when bit 2 is set. The job must be a JobSupport or the cast fails.
     */
    public static DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, Function1 handler, int mask) {
        boolean onCancellingValue = (mask & 1) != 0 ? false : onCancelling;
        boolean invokeImmediately = (mask & 2) != 0;
        return ((JobSupport) job).invokeOnCompletion(onCancellingValue, invokeImmediately, handler);
    }

    public static FileUtils.CreateDirectoryException unused$placeholder() {
        return null;
    }

    /**
     * Parses float keyframes, scaling them by the screen density when scaled is true and by 1
     * otherwise.
     */
    public static AnimatableFloatValue createDecoderWithOptionalScale(JsonReader reader, LottieComposition composition, boolean scaled) throws IOException {
        return new AnimatableFloatValue(KeyframeParser.parse(reader, composition, scaled ? Utils.dpScale() : 1.0f, FloatParser.INSTANCE, false));
    }

    public static AnimatableIntegerValue createIntegerValue(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableIntegerValue(KeyframeParser.parse(reader, composition, 1.0f, IntegerParser.INSTANCE, false));
    }

    /**
     * Point keyframes are always density-scaled and, unlike the float and integer parsers, pass
     * true as the final flag.
     */
    public static AnimatablePointValue createPointValue(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatablePointValue(KeyframeParser.parse(reader, composition, Utils.dpScale(), PointFParser.INSTANCE, true));
    }

    /**
     * An existing directory is accepted as is; an existing plain file is deleted first, and a
     * failed delete throws CreateDirectoryException caused by FileDeleteException.
     */
    public static void mkdirs(File directory) {
        try {
            if (directory.exists()) {
                if (directory.isDirectory()) {
                    return;
                }
                if (!directory.delete()) {
                    String absolutePath = directory.getAbsolutePath();
                    FileUtils.FileDeleteException cause = new FileUtils.FileDeleteException(directory.getAbsolutePath());
                    Throwable error = new FileUtils.CreateDirectoryException(absolutePath);
                    error.initCause(cause);
                    throw error;
                }
            }
            // A false from mkdirs is tolerated when the directory exists afterwards, such as when
            // it was created by someone else in between.
            if (!directory.mkdirs() && !directory.isDirectory()) {
                throw new FileUtils.CreateDirectoryException(directory.getAbsolutePath());
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Scales the alpha channel of color by alpha / 255
    public static int multiplyAlpha(int color, int alpha) {
        if (alpha == 255) {
            return color;
        }
        if (alpha == 0) {
            return color & 0xffffff;
        }
        // Adding alpha >> 7 maps 0..255 to 0..256, so the shift by 8 approximates division by 255.
        // For example, color alpha 128 with alpha 128 gives 128 * 129 >> 8 = 64; the top byte is
        // masked off and replaced while RGB is kept.
        return color & 0xffffff | (color >>> 24) * (alpha + (alpha >> 7)) >> 8 << 24;
    }

    public static void onCreateInputConnection(View view, EditorInfo info, InputConnection connection) {
        if (connection != null && info.hintText == null) {
            // Walks up the view's ancestors without acting on them
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * Emits [requestId, message] and appends true only when the error's class is exactly
     * SocketTimeoutException, so subclasses add nothing. With a null context nothing is sent.
     */
    public static void emitNetworkResponse(ReactApplicationContext reactApplicationContext, int requestId, String message, Throwable error) {
        WritableArray createArray = Arguments.createArray();
        createArray.pushInt(requestId);
        createArray.pushString(message);
        if ((error != null ? error.getClass() : null) == SocketTimeoutException.class) {
            createArray.pushBoolean(true);
        }
        if (reactApplicationContext != null) {
            reactApplicationContext.emitDeviceEvent("didCompleteNetworkResponse", createArray);
        }
    }

    /**
     * Uses the same event name as emitNetworkResponse, but with null in place of the message.
     */
    public static void emitNetworkStatus(ReactApplicationContext reactApplicationContext, int requestId) {
        WritableArray createArray = Arguments.createArray();
        createArray.pushInt(requestId);
        createArray.pushNull();
        if (reactApplicationContext != null) {
            reactApplicationContext.emitDeviceEvent("didCompleteNetworkResponse", createArray);
        }
    }

    public static void rename(File source, File target) {
        try {
            Objects.requireNonNull(source);
            // The target is deleted first so renameTo can take its name.
            target.delete();
            if (!source.renameTo(target)) {
                // The cause is chosen in order: a target that still exists gives
                // FileDeleteException; otherwise a missing source parent gives
                // ParentDirNotFoundException; otherwise a missing source gives
                // FileNotFoundException; otherwise there is no cause.
                IOException cause = !target.exists()
                        ? source.getParentFile().exists()
                        ? !source.exists() ? new FileNotFoundException(source.getAbsolutePath()) : null
                        : new FileUtils.ParentDirNotFoundException(source.getAbsolutePath()) : new FileUtils.FileDeleteException(target.getAbsolutePath());
                Throwable error = new FileUtils.RenameException("Unknown error renaming " + source.getAbsolutePath() + " to "
                        + target.getAbsolutePath());
                error.initCause(cause);
                throw error;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A null image never meets the size; for 90 or 270 degree rotations height and width are
     * swapped so the comparison uses the displayed orientation.
     */
    public static boolean isImageSizeAtLeast(EncodedImage imageData, ResizeOptions resizeTarget) {
        if (imageData == null) {
            return false;
        }
        // The getters parse the image's metadata on first use.
        int rotation = imageData.getRotationAngle();
        if (rotation != 90 && rotation != 270) {
            int width = imageData.getWidth();
            return isSizeAtLeast(width, imageData.getHeight(), resizeTarget);
        }
        int height = imageData.getHeight();
        return isSizeAtLeast(height, imageData.getWidth(), resizeTarget);
    }

    /**
     * Each dimension is scaled by 4/3 and truncated before comparing with the target, or with 2048
     * when no target is given. For example, 1536 becomes 2048 and passes, while 1535 becomes 2046
     * and fails.
     */
    public static boolean isSizeAtLeast(int width, int height, ResizeOptions resizeTarget) {
        if (resizeTarget == null) {
            if ((int) (width * 1.3333334f) >= 2048.0f && (int) (height * 1.3333334f) >= 2048) {
                return true;
            }
            return false;
        } else if ((int) (width * 1.3333334f) >= resizeTarget.width && (int) (height * 1.3333334f) >= resizeTarget.height) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keeps only the scopes that are non-null and not the empty singleton; every item must be a
     * MemberScope or the cast throws.
     */
    public static final SmartList filterNonNull(ArrayList list) {
        SmartList result = new SmartList();
        for (Object item : list) {
            MemberScope source = (MemberScope) item;
            if (source != null && source != MemberScope.Empty.INSTANCE) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Tries a definitely-not-null type first, then intersection simplification, and finally marks
     * the type itself non-nullable.
     */
    public static final UnwrappedType getNotNullType(UnwrappedType type, boolean useCorrectedNullability) {
        DefinitelyNotNullType.Companion companion = DefinitelyNotNullType.Companion;
        UnwrappedType result = companion.makeDefinitelyNotNull(type, useCorrectedNullability, false);
        if (result == null) {
            result = simplifyIntersectionType(type);
            if (result == null) {
                result = type.makeNullableAsSpecified(false);
            }
        }
        return result;
    }

    /**
     * Returns null for non-intersection types and for intersections without a nullable member,
     * leaving the fallback to getNotNullType. Otherwise each nullable supertype, and a nullable
     * alternative type, is made not-null through getNotNullType before the intersection is
     * rebuilt.
     */
    public static final SimpleType simplifyIntersectionType(KotlinType type) {
        TypeConstructor constructor = type.getConstructor();
        IntersectionTypeConstructor intersection;
        if (constructor instanceof IntersectionTypeConstructor) {
            intersection = (IntersectionTypeConstructor) constructor;
        } else {
            intersection = null;
        }
        if (intersection == null) {
            return null;
        }
        boolean changed = false;
        Iterable types = intersection.getSupertypes();
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
        for (KotlinType member : (Iterable<KotlinType>) types) {
            if (TypeUtils.isNullableType(member)) {
                member = getNotNullType(member.unwrap(), false);
                changed = true;
            }
            arrayList.add(member);
        }
        IntersectionTypeConstructor simplified;
        if (!changed) {
            simplified = null;
        } else {
            KotlinType alternative = intersection.getAlternativeType();
            if (alternative != null) {
                if (TypeUtils.isNullableType(alternative)) {
                    alternative = getNotNullType(alternative.unwrap(), false);
                }
            } else {
                alternative = null;
            }
            IntersectionTypeConstructor withTypes = new IntersectionTypeConstructor(arrayList);
            simplified = new IntersectionTypeConstructor(withTypes.getSupertypes());
            simplified = simplified.setAlternative(alternative);
        }
        if (simplified == null) {
            return null;
        }
        return simplified.createType();
    }

    /**
     * True when the classifier is an inline class other than Result, or a type parameter whose
     * representative upper bound itself requires mangling, checked recursively; false otherwise.
     */
    public static final boolean requiresMangling(KotlinType type) {
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        if (descriptor == null || !InlineClassesUtilsKt.isInlineClass(descriptor)
                || Objects.equals(DescriptorUtilsKt.getFqNameSafe((DeclarationDescriptor) descriptor), StandardNames.RESULT_FQ_NAME)) {
            ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
            TypeParameterDescriptor typeParameter;
            if (classifier instanceof TypeParameterDescriptor) {
                typeParameter = (TypeParameterDescriptor) classifier;
            } else {
                typeParameter = null;
            }
            if (typeParameter == null || !requiresMangling(TypeUtilsKt.getRepresentativeUpperBound(typeParameter))) {
                return false;
            }
        }
        return true;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

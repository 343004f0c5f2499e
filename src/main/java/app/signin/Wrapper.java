/*
 * Bundles several unrelated behaviours behind one class: a kind code chosen at construction plus
 * two untyped slots, first and second, which each method casts to the types it expects. The same
 * object can serve as a markup serializer callback, a Google Play services remote call and
 * settings builder, a Gson constructor that always fails, a view size provider, a 2D barcode
 * alignment-pattern locator over a bit matrix, a Kotlin annotation deserializer, an annotation
 * collector and a task completion listener. Only onComplete and the single-int constructor branch
 * on kind. Every other method relies on the caller having filled first and second for that role,
 * and a mismatch surfaces as a ClassCastException.
 */
package app.signin;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.jsoup.SerializationException;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl;

import app.range.IntProgression;
import app.range.IntProgressionIterator;
import app.range.IntRange;

import com.google.zxing.common.BitMatrix;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

import callbacks.TaskResultCallback;

import app.http.KotlinChecks;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.reactnativegooglesignin.RNGoogleSigninModule;

import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.CharValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.BooleanValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.DoubleValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.FloatValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.UByteValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.UIntValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ULongValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.UShortValue;

import com.google.gson.JsonIOException;

import com.google.gson.internal.ObjectConstructor;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPointCallback;

import com.google.firebase.components.Dependency;

import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;

import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses;

import detector.AlignmentPattern;
import detector.AlignmentPatternFinder;
import com.google.zxing.ResultPoint;

import fields.AnnotatedField;

import com.google.zxing.common.detector.MathUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import layout.SizeProvider;
import layout.SizedView;



import markup.Node;
import markup.OutputSettings;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import pending.PendingTasks;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt;

import requests.FidoRequest;

import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

import switches.ValueTypeSwitch;

import kotlin.Pair;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import visitors.NodeVisitor;

/**
 * Shared holder whose behaviour, and the meaning of {@link #first} and {@link #second}, depend on {@link #kind}.
 */
public class Wrapper implements RemoteCall, SizeProvider, OnCompleteListener, ObjectConstructor, NodeVisitor {
    /**
     * Role code fixed at construction; onComplete takes the pending-task branch only for 5, and
     * the single-int constructor treats 1 and 9 specially.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on the role; each method casts it to what it needs, for
     * example a BitMatrix for the barcode methods or a ModuleDescriptor for annotation reading.
     */
    public Object first;
    public Object second;

    /**
     * Kind 1 leaves both slots null, kind 9 starts first as an int[4] and second as an empty
     * StringBuilder, and every other kind sets first to Boolean.FALSE with second null; Wrapper(0)
     * is how ConfigState.DEFAULT gets enabled false.
     */
    public Wrapper(int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 9) {
                this.first = Boolean.FALSE;
                return;
            }
            this.first = new int[4];
            this.second = new StringBuilder();
            return;
        }
    }

    @Override
    public final Object construct() {
        // Never returns: every call throws JsonIOException with second as its message, which
        // Wrapper(String) stores.
        throw new JsonIOException((String) this.second);
    }

    @Override
    public final void tail(Node node, int depth) {
        // Text nodes get no closing output here; any other node writes its tail into the
        // Appendable in first using the OutputSettings in second, both filled by
        // Wrapper(StringBuilder, OutputSettings).
        if (!node.nodeName().equals("#text")) {
            try {
                node.appendTail((Appendable) this.first, depth, (OutputSettings) this.second);
            } catch (IOException e) {
                // The IOException from the Appendable is rethrown wrapped in SerializationException, so the traversal
                // callback does not declare it.
                throw new SerializationException(e);
            }
        }
    }

    @Override
    public final void accept(Object client, Object result) throws android.os.RemoteException {
        // The second slot must hold the request; the task completion source passed as result is
        // wrapped in a TaskResultCallback, which together with the request is handed to the
        // service taken from the client.
        FidoRequest request = (FidoRequest) this.second;
        zzp gmsClient = (zzp) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) result;
        TaskResultCallback callback = new TaskResultCallback(taskCompletionSource);
        ((zzs) gmsClient.getService()).zzc(callback, request);
    }

    public final GoogleApi.Settings buildApiClient() {
        // A missing first is replaced by an ApiExceptionMapper and a missing second by the main looper.
        // Both defaults are stored, so later calls reuse them.
        if (((StatusExceptionMapper) this.first) == null) {
            this.first = new ApiExceptionMapper();
        }
        if (((Looper) this.second) == null) {
            this.second = Looper.getMainLooper();
        }
        // Both slots are non-null by this point, so the builder always receives a mapper and a
        // looper.
        return new GoogleApi.Settings.Builder().setMapper((StatusExceptionMapper) this.first).setLooper((Looper) this.second).build();
    }

    @Override
    public final void head(Node node, int depth) {
        try {
            // Unlike tail, head writes for every node, text nodes included; an IOException from
            // the Appendable in first is rethrown as SerializationException.
            node.appendHead((Appendable) this.first, depth, (OutputSettings) this.second);
            return;
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }

    public final AnnotatedField build() {
        // The map from first is copied before being wrapped unmodifiable, so annotations added
        // through addAnnotation after build do not reach the returned field; a null map gives an
        // empty one.
        return new AnnotatedField((String) this.second,
                (Map) this.first == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>((Map) this.first)));
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        SizedView view = (SizedView) this.second;
        // 0 means wrap content
        int height = view.layoutHeight == 0 ? -2 : view.layoutHeight;
        // Width is always -1 (MATCH_PARENT); a layoutHeight of 120 gives LayoutParams(-1, 120),
        // while 0 becomes -2 (WRAP_CONTENT).
        return new ViewGroup.LayoutParams(-1, height);
    }

    public final float moduleSizeOneWay(ResultPoint pattern, ResultPoint otherPattern) {
        int fromX = (int) pattern.getX();
        int fromY = (int) pattern.getY();
        int toX = (int) otherPattern.getX();
        int toY = (int) otherPattern.getY();
        // Measures from pattern toward otherPattern, then from otherPattern back toward pattern;
        // each measurement also extends past its start point through runLengthBothWays.
        float moduleSize = runLengthBothWays(fromX, fromY, toX, toY);
        float otherModuleSize = runLengthBothWays((int) otherPattern.getX(), toY, (int) pattern.getX(), fromY);
        // Each measured run is taken to span 7 modules: runs of 70 and 84 pixels give 154 / 14 =
        // 11. If one run is NaN only the other is divided by 7, and if both are NaN the result
        // stays NaN.
        if (Float.isNaN(moduleSize)) {
            return otherModuleSize / 7.0F;
        }
        if (Float.isNaN(otherModuleSize)) {
            return moduleSize / 7.0F;
        }
        return (moduleSize + otherModuleSize) / 14.0F;
    }

    public final AnnotationDescriptorImpl deserializeAnnotation(ProtoBuf.Annotation proto, NameResolver nameResolver) {
        KotlinChecks.checkParameterNotNull(proto, "proto");
        KotlinChecks.checkParameterNotNull(nameResolver, "nameResolver");
        // The class is looked up across the module in first and its dependencies, with the
        // NotFoundClasses in second passed along for classes that cannot be found.
        ClassId classId = NameResolverUtilKt.getClassId(nameResolver, proto.getId());
        ClassDescriptor annotationClass = FindClassInModuleKt.findNonGenericClassAcrossDependencies((ModuleDescriptor) this.first, classId, (NotFoundClasses) this.second);
        Map arguments = MapsKt.emptyMap();
        // Arguments stay empty when the proto has none, the class resolved to an error type, or it
        // is not an annotation class.
        if (proto.getArgumentList().size() != 0 && !ErrorUtils.isError(annotationClass) && DescriptorUtils.isAnnotationClass(annotationClass)) {
            Collection constructors = annotationClass.getConstructors();
            KotlinChecks.checkValueNotNull(constructors, "annotationClass.constructors");
            // singleOrNull yields null for zero or several constructors, and then no arguments are
            // read at all.
            ConstructorDescriptor constructor = (ConstructorDescriptor) CollectionsKt.singleOrNull((Iterable) constructors);
            if (constructor != null) {
                List parameters = constructor.getValueParameters();
                KotlinChecks.checkValueNotNull(parameters, "constructor.valueParameters");
                Iterable parameterIterable = (Iterable) parameters;
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(parameterIterable, 10));
                // A computed capacity below 16 is raised to 16, so small parameter lists still get
                // a default-sized map.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap parametersByName = new LinkedHashMap<>(initialCapacity);
                // Parameters are indexed by name so each serialized argument can find its declared
                // type.
                for (Object parameter : parameterIterable) {
                    parametersByName.put(((ValueParameterDescriptor) parameter).getName(), parameter);
                }
                List argumentProtos = proto.getArgumentList();
                KotlinChecks.checkValueNotNull(argumentProtos, "proto.argumentList");
                ArrayList resolved = new ArrayList<>();
                for (ProtoBuf.Annotation.Argument argument : (Iterable<ProtoBuf.Annotation.Argument>) argumentProtos) {
                    KotlinChecks.checkValueNotNull(argument, "it");
                    // An argument whose name matches no constructor parameter leaves entry null
                    // and is dropped below.
                    ValueParameterDescriptor parameter = (ValueParameterDescriptor) parametersByName.get(NameResolverUtilKt.getName(nameResolver, argument.getNameId()));
                    Object entry = null;
                    if (parameter != null) {
                        Name name = NameResolverUtilKt.getName(nameResolver, argument.getNameId());
                        KotlinType type = parameter.getType();
                        KotlinChecks.checkValueNotNull(type, "parameter.type");
                        ProtoBuf.Annotation.Argument.Value value = argument.getValue();
                        KotlinChecks.checkValueNotNull(value, "proto.value");
                        ConstantValue constant = readAnnotationValue(type, value, nameResolver);
                        // A value is kept only if isValidArgument accepts it against the
                        // parameter's declared type.
                        if (isValidArgument(constant, type, value)) {
                            entry = constant;
                        }
                        // A mismatched value is not dropped: it becomes an ErrorValue whose
                        // message names both the serialized and the expected type, so the argument
                        // still appears in the map.
                        if (entry == null) {
                            String message = "Unexpected argument value: actual type " + value.getType() + " != expected type " + type;
                            KotlinChecks.checkParameterNotNull(message, "message");
                            entry = ErrorValue.Companion.create(message);
                        }
                        entry = new Pair(name, entry);
                    }
                    if (entry != null) {
                        resolved.add(entry);
                    }
                }
                // toMap keeps the last pair when a name repeats.
                arguments = MapsKt.toMap(resolved);
            }
        }
        // The descriptor always uses the class's default type, even when arguments were skipped,
        // and carries no source element.
        SimpleType defaultType = annotationClass.getDefaultType();
        SourceElement source = SourceElement.NO_SOURCE;
        return new AnnotationDescriptorImpl(defaultType, arguments, source);
    }

    @Override
    public final int getHeight() {
        SizedView view = (SizedView) this.second;
        // -1 means match the parent's inner height
        if (view.layoutHeight == -1) {
            // Without a View parent, or when the parent itself wraps its content, the height comes
            // from the provider in first instead.
            if (!(view.getParent() instanceof View)) {
                return ((SizeProvider) this.first).getHeight();
            }
            View parent = (View) view.getParent();
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            if (layoutParams != null && layoutParams.height == -2) {
                return ((SizeProvider) this.first).getHeight();
            }
            int paddingTop = parent.getPaddingTop();
            int padding = parent.getPaddingBottom() + paddingTop;
            ViewGroup.MarginLayoutParams marginLayoutParams;
            int margin;
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    && (marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams()) != null) {
                margin = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            } else {
                margin = 0;
            }
            // Example: a parent 800 tall with 16 padding top and bottom, holding a view with 8
            // margin top and bottom, gives 800 - 16 - 32 = 752.
            return parent.getHeight() - margin - padding;
        }
        // Any other explicit height is returned as is; 0 and -2 (wrap content) defer to the
        // provider in first.
        if (view.layoutHeight != 0 && view.layoutHeight != -2) {
            return view.layoutHeight;
        }
        return ((SizeProvider) this.first).getHeight();
    }

    @Override
    public final int getPaddingEnd() {
        return ((SizedView) this.second).endPadding;
    }

    @Override
    public final int getPaddingStart() {
        return ((SizedView) this.second).startPadding;
    }

    @Override
    public final int getWidth() {
        // Unlike getHeight there is no check of the view's own width setting: the view takes its
        // parent's inner width whenever the parent is a View that does not wrap its content.
        SizedView view = (SizedView) this.second;
        if (!(view.getParent() instanceof View)) {
            return ((SizeProvider) this.first).getWidth();
        }
        View parent = (View) view.getParent();
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return ((SizeProvider) this.first).getWidth();
        }
        int paddingLeft = parent.getPaddingLeft();
        int padding = parent.getPaddingRight() + paddingLeft;
        ViewGroup.MarginLayoutParams marginLayoutParams;
        int margin;
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                && (marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams()) != null) {
            margin = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
        } else {
            margin = 0;
        }
        // Example: a parent 1080 wide with 24 padding on each side and no margins gives 1080 - 0 -
        // 48 = 1032.
        return parent.getWidth() - margin - padding;
    }

    /**
     * The switch indices are the same ones readAnnotationValue uses: 10 produced a
     * KClassValue and 13 an array.
     */
    public final boolean isValidArgument(ConstantValue constant, KotlinType expectedType, ProtoBuf.Annotation.Argument.Value value) {
        ProtoBuf.Annotation.Argument.Value.Type valueType = value.getType();
        int typeCase;
        // A missing value type maps to -1 and falls through to the plain type comparison.
        if (valueType == null) {
            typeCase = -1;
        } else {
            typeCase = ValueTypeSwitch.$SwitchMap$proto$ValueType[valueType.ordinal()];
        }
        boolean valid = true;
        if (typeCase != 10) {
            if (typeCase != 13) {
                // For any kind other than class literals and arrays, the constant's type under the
                // module in first must equal the expected type.
                return KotlinChecks.areEqual(constant.getType((ModuleDescriptor) this.first), expectedType);
            }
            // An array must be an ArrayValue with as many elements as the proto; anything else,
            // including a non-array constant, ends in the IllegalStateException below rather than
            // a false result.
            if (constant instanceof ArrayValue) {
                ConstantValue array = (ArrayValue) constant;
                if (((List) array.getValue()).size() == value.getArrayElementList().size()) {
                    // Elements are checked against the expected array's element type, recursing
                    // through nested arrays.
                    KotlinType elementType = ((ModuleDescriptor) this.first).getBuiltIns().getArrayElementType(expectedType);
                    Collection elements = (Collection) array.getValue();
                    KotlinChecks.checkParameterNotNull(elements, "<this>");
                    IntProgression indices = new IntRange(0, elements.size() - 1, 1);
                    if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                        return valid;
                    }
                    IntProgressionIterator iterator = (IntProgressionIterator) indices.iterator();
                    ConstantValue element;
                    ProtoBuf.Annotation.Argument.Value elementValue;
                    // Walks indices 0 to size - 1 and stops at the first element that fails the
                    // recursive check, returning false; if every element passes, the loop exits
                    // through the true return.
                    do {
                        if (!iterator.hasNext()) {
                            return valid;
                        }
                        int index = iterator.nextInt();
                        element = (ConstantValue) ((List) array.getValue()).get(index);
                        elementValue = value.getArrayElement(index);
                        KotlinChecks.checkValueNotNull(elementValue, "value.getArrayElement(i)");
                    } while (isValidArgument(element, elementType, elementValue));
                    return false;
                }
            }
            String message = "Deserialized ArrayValue should have the same number of elements as the original array value: "
                    + constant;
            throw new IllegalStateException(message.toString());
        }
        // For a class literal only the expected type's classifier matters: a non-class classifier
        // is accepted, a class is accepted only if it is KClass, and anything else is rejected.
        ClassifierDescriptor classifier = expectedType.getConstructor().getDeclarationDescriptor();
        ClassDescriptor classDescriptor;
        if (classifier instanceof ClassDescriptor) {
            classDescriptor = (ClassDescriptor) classifier;
        } else {
            classDescriptor = null;
        }
        if (classDescriptor == null) {
            return valid;
        }
        Name name = StandardNames.BUILT_INS_PACKAGE_NAME;
        if (KotlinBuiltIns.isKClass(classDescriptor)) {
            return valid;
        }
        return false;
    }

    public final AlignmentPattern findAlignment(float moduleSize, float allowanceFactor, int estAlignmentX, int estAlignmentY) throws NotFoundException {
        // Example: moduleSize 4 and allowanceFactor 4 give allowance 16; an estimate at x = 10
        // yields a left edge of max(0, -6) = 0 and, in a 100-wide image, a width of min(99, 26) -
        // 0 = 26.
        int allowance = (int) (allowanceFactor * moduleSize);
        int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
        int areaWidth = Math.min(((BitMatrix) this.first).getWidth() - 1, estAlignmentX + allowance) - alignmentAreaLeftX;
        float minimumSize = 3.0F * moduleSize;
        // A search box narrower or shorter than three modules, 12 pixels in that example, cannot
        // hold a pattern, so the search fails at once.
        if (areaWidth < minimumSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
        int areaHeight = Math.min(((BitMatrix) this.first).getHeight() - 1, estAlignmentY + allowance) - alignmentAreaTopY;
        if (areaHeight < minimumSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The finder gets the clamped box, the module size and the callback in second, which is
        // null for a wrapper built from a BitMatrix alone.
        AlignmentPatternFinder finder = new AlignmentPatternFinder((BitMatrix) this.first, alignmentAreaLeftX, alignmentAreaTopY,
                areaWidth, areaHeight, moduleSize, (ResultPointCallback) this.second);
        int width = finder.width;
        int startX = finder.startX;
        int maxJ = width + startX;
        int height = finder.height;
        int middleI = height / 2 + finder.startY;
        int[] stateCount = new int[3];
        AlignmentPattern confirmed;
        // Scan rows alternating above and below the middle
        for (int iGen = 0; iGen < height; iGen++) {
            // Row offsets from the middle run 0, -1, +1, -2, +2 and so on, so rows nearest the
            // estimate are tried first.
            int i = ((iGen & 1) == 0 ? (iGen + 1) / 2 : -((iGen + 1) / 2)) + middleI;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int j = startX;
            BitMatrix image;
            // Leading unset pixels are skipped so the first counted run starts at a set pixel
            // rather than midway through a gap.
            while (true) {
                image = finder.image;
                if (j >= maxJ || image.get(j, i)) {
                    break;
                }
                j++;
            }
            // State 0 counts unset pixels before a set run, state 1 the set run, and state 2 the
            // unset pixels after it.
            int currentState = 0;
            for (; j < maxJ; j++) {
                if (image.get(j, i)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        // A set pixel after the trailing gap closes an unset-set-unset triple; it
                        // is offered to the finder, and a confirmed center ends the whole search.
                        if (finder.foundPatternCross(stateCount)) {
                            confirmed = finder.handlePossibleCenter(i, j, stateCount);
                            if (confirmed != null) {
                                return confirmed;
                            }
                        }
                        // Without a confirmation, the trailing gap becomes the leading gap of the
                        // next triple and the current pixel starts a new set run of length 1.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // A row that ends while counting gets one more check, using maxJ as the end column.
            if (finder.foundPatternCross(stateCount)) {
                confirmed = finder.handlePossibleCenter(i, maxJ, stateCount);
                if (confirmed != null) {
                    return confirmed;
                }
            }
        }
        ArrayList possibleCenters = finder.possibleCenters;
        // When no row confirms a center, the first candidate the finder kept is returned; with
        // none kept, the search fails.
        if (possibleCenters.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        confirmed = (AlignmentPattern) possibleCenters.get(0);
        return confirmed;
    }

    public final ConstantValue readAnnotationValue(KotlinType expectedType, ProtoBuf.Annotation.Argument.Value value, NameResolver nameResolver) {
        KotlinChecks.checkParameterNotNull(nameResolver, "nameResolver");
        // The unsigned flag only changes the result for bytes, shorts, ints and longs, where it
        // selects the unsigned variants.
        Boolean unsignedFlag = Flags.IS_UNSIGNED.get(value.getFlags());
        KotlinChecks.checkValueNotNull(unsignedFlag, "IS_UNSIGNED.get(value.flags)");
        boolean unsigned = unsignedFlag;
        ProtoBuf.Annotation.Argument.Value.Type valueType = value.getType();
        ConstantValue result;
        switch (valueType == null ? -1 : ValueTypeSwitch.$SwitchMap$proto$ValueType[valueType.ordinal()]) {
            case 1:
                {
                    // Integers are stored as a long and narrowed by casts, so a stored 300 read as
                    // a byte becomes 44.
                    byte byteValue = (byte) (int) value.getIntValue();
                    result = unsigned ? new UByteValue(byteValue) : new ByteValue(byteValue);
                    break;
                }
            case 2:
                {
                    char charValue = (char) (int) value.getIntValue();
                    result = new CharValue(charValue);
                    break;
                }
            case 3:
                {
                    short shortValue = (short) (int) value.getIntValue();
                    result = unsigned ? new UShortValue(shortValue) : new ShortValue(shortValue);
                    break;
                }
            case 4:
                {
                    int intValue = (int) value.getIntValue();
                    result = unsigned ? new UIntValue(intValue) : new IntValue(intValue);
                    break;
                }
            case 5:
                {
                    long longValue = value.getIntValue();
                    result = unsigned ? new ULongValue(longValue) : new LongValue(longValue);
                    break;
                }
            case 6:
                {
                    float floatValue = value.getFloatValue();
                    result = new FloatValue(floatValue);
                    break;
                }
            case 7:
                {
                    double doubleValue = value.getDoubleValue();
                    result = new DoubleValue(doubleValue);
                    break;
                }
            case 8:
                {
                    // Any non-zero stored integer reads as true.
                    boolean booleanValue = value.getIntValue() != 0L;
                    result = new BooleanValue(booleanValue);
                    break;
                }
            case 9:
                {
                    // The stored value is an index into the resolver's string table, not the text
                    // itself.
                    String string = nameResolver.getString(value.getStringValue());
                    result = new StringValue(string);
                    break;
                }
            case 10:
                {
                    ClassId classId = NameResolverUtilKt.getClassId(nameResolver, value.getClassId());
                    // The array dimension count is kept with the class id, so a class literal
                    // nested in arrays keeps its depth.
                    int dimensions = value.getArrayDimensionCount();
                    result = new KClassValue(classId, dimensions);
                    break;
                }
            case 11:
                {
                    ClassId classId = NameResolverUtilKt.getClassId(nameResolver, value.getClassId());
                    Name entryName = NameResolverUtilKt.getName(nameResolver, value.getEnumValueId());
                    result = new EnumValue(classId, entryName);
                    break;
                }
            case 12:
                {
                    ProtoBuf.Annotation annotationProto = value.getAnnotation();
                    KotlinChecks.checkValueNotNull(annotationProto, "value.annotation");
                    // Nested annotations recurse through deserializeAnnotation with the same
                    // resolver.
                    AnnotationDescriptorImpl annotation = deserializeAnnotation(annotationProto, nameResolver);
                    result = new AnnotationValue(annotation);
                    break;
                }
            case 13:
                {
                    List elements = value.getArrayElementList();
                    KotlinChecks.checkValueNotNull(elements, "value.arrayElementList");
                    Iterable elementIterable = (Iterable) elements;
                    int size = CollectionsKt.collectionSizeOrDefault(elementIterable, 10);
                    ArrayList values = new ArrayList<>(size);
                    for (ProtoBuf.Annotation.Argument.Value element : (Iterable<ProtoBuf.Annotation.Argument.Value>) elementIterable) {
                        // Elements are read against Any, so their types are not constrained here;
                        // isValidArgument checks them against the real element type afterwards.
                        SimpleType anyType = ((ModuleDescriptor) this.first).getBuiltIns().getAnyType();
                        KotlinChecks.checkValueNotNull(anyType, "builtIns.anyType");
                        KotlinChecks.checkValueNotNull(element, "it");
                        values.add(readAnnotationValue(anyType, element, nameResolver));
                    }
                    // The array value carries the expected type given by the caller, not one
                    // inferred from its elements.
                    result = new TypedArrayValue(values, expectedType);
                    break;
                }
            default:
                {
                    // Unknown or missing types fail with IllegalStateException instead of yielding
                    // a placeholder value.
                    String message = ("Unsupported annotation argument type: " + value.getType() + " (expected " + expectedType + ")").toString();
                    throw new IllegalStateException(message);
                }
        }
        return result;
    }

    // Walks the line and returns the length of a black-white-black run, or NaN
    public final float lineSweepScore(int fromX, int fromY, int toX, int toY) {
        // When the line rises more steeply than it runs, the axes are swapped so the loop always
        // advances one unit along the longer axis, Bresenham style; for example (10, 10) to (12,
        // 30) is steep and is walked as (10, 10) to (30, 12).
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startX;
        int startY;
        int endX;
        int endY;
        if (steep) {
            startX = fromY;
            startY = fromX;
            endX = toY;
            endY = toX;
        } else {
            startX = fromX;
            startY = fromY;
            endX = toX;
            endY = toY;
        }
        int dx = Math.abs(endX - startX);
        int dy = Math.abs(endY - startY);
        // error starts at -dx / 2 and gains dy per step; once it turns positive, the minor
        // coordinate moves one step and dx is subtracted again.
        int error = (-dx) / 2;
        int yStep = -1;
        int xStep;
        if (startX < endX) {
            xStep = 1;
        } else {
            xStep = -1;
        }
        if (startY < endY) {
            yStep = 1;
        }
        int xLimit = endX + xStep;
        int y = startY;
        int state = 0;
        for (int x = startX; x != xLimit; x += xStep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            boolean wantBlack;
            // State 0 waits for an unset pixel, state 1 for a set one and state 2 for the next
            // unset one, so the count covers a set-unset-set run beginning at the start point.
            if (state == 1) {
                wantBlack = true;
            } else {
                wantBlack = false;
            }
            // Swapped coordinates are undone before reading the matrix in first.
            if (wantBlack == ((BitMatrix) this.first).get(realX, realY)) {
                if (state == 2) {
                    // Distance is measured in the walked coordinates; swapping both points leaves
                    // it unchanged.
                    return MathUtils.distance(x, y, startX, startY);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                // The walk stops early rather than stepping the minor coordinate past the end
                // point.
                if (y == endY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        // A line that ends inside the final set run counts up to one step past its end; ending in
        // an earlier state gives NaN.
        if (state == 2) {
            return MathUtils.distance(xLimit, endY, startX, startY);
        }
        return Float.NaN;
    }

    // Measures the run in both directions from the start point, clipping the mirrored end to the image
    public final float runLengthBothWays(int fromX, int fromY, int toX, int toY) {
        // Measures from the start toward the given end point, then toward that point mirrored
        // through the start; for example, from (50, 50) toward (80, 60) in a 100 by 100 image, the
        // second sweep goes to (20, 40).
        float result = lineSweepScore(fromX, fromY, toX, toY);
        // The mirrored x is 2 * fromX - toX; if it leaves the image it is clipped to the nearest
        // edge and scaleX records how much of the offset survives. Example: from x 10 toward x 40
        // mirrors to -20, so scaleX = 10 / 30 and x becomes 0.
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scaleX;
        if (otherToX < 0) {
            scaleX = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            BitMatrix image = (BitMatrix) this.first;
            if (otherToX >= image.getWidth()) {
                scaleX = (float) (image.getWidth() - 1 - fromX) / (otherToX - fromX);
                otherToX = image.getWidth() - 1;
            } else {
                scaleX = 1.0F;
            }
        }
        float startY = fromY;
        // The y offset is shrunk by scaleX so the clipped point stays on the mirrored line, then
        // clipped to the image in turn; a negative y leaves otherToY at 0, the top row.
        int mirroredY = (int) (startY - (toY - fromY) * scaleX);
        float scaleY;
        if (mirroredY < 0) {
            scaleY = startY / (fromY - mirroredY);
        } else {
            BitMatrix image = (BitMatrix) this.first;
            if (mirroredY >= image.getHeight()) {
                scaleY = (float) (image.getHeight() - 1 - fromY) / (mirroredY - fromY);
                otherToY = image.getHeight() - 1;
            } else {
                otherToY = mirroredY;
                scaleY = 1.0F;
            }
        }
        // scaleY shrinks the x offset to match. The start pixel is counted by both sweeps, hence
        // the 1 subtracted, and if either sweep is NaN the sum is NaN.
        return lineSweepScore(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + result - 1.0F;
    }

    public final void addAnnotation(Annotation annotation) {
        // The map is created on first use; annotations are keyed by their type, so adding a second
        // one of the same type replaces the first.
        if (((Map) this.first) == null) {
            this.first = new HashMap<>();
        }
        ((Map) this.first).put(annotation.annotationType(), annotation);
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 5 just drops the completed task's source from the pending set, ignoring the task's
        // outcome; any other kind hands the task and the Promise in first to the sign-in module in
        // second.
        switch (kind) {
            case 5:
                {
                    PendingTasks pendingTasks = (PendingTasks) this.first;
                    TaskCompletionSource source = (TaskCompletionSource) this.second;
                    // Removal happens under the set's own lock, so it cannot interleave with other
                    // code that synchronizes on the same lock.
                    synchronized (pendingTasks.lock) {
                        pendingTasks.pending.remove(source);
                        return;
                    }
                }
            default:
                ((RNGoogleSigninModule) this.second).handleSignOutOrRevokeAccessTask(task, (Promise) this.first);
                return;
        }
    }

    /**
     * Slots are stored as given; no kind-specific defaults are applied, unlike Wrapper(int).
     */
    public Wrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public Wrapper(BitMatrix matrix) {
        // Kind 10 with second left null, so findAlignment hands the finder no callback.
        this.kind = 10;
        this.first = matrix;
    }

    /**
     * Same as the three-argument constructor above, with the arguments in a different order.
     */
    public Wrapper(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public Wrapper(String str) {
        // Kind 6 keeps only a message for construct to throw.
        this.kind = 6;
        this.first = null;
        this.second = str;
    }

    public Wrapper(StringBuilder sb, OutputSettings settings) {
        this.kind = 14;
        this.first = sb;
        this.second = settings;
        // A fresh encoder for the settings' charset is stored in the settings before any
        // serialization through head or tail.
        CharsetEncoder encoder = settings.charset.newEncoder();
        settings.encoder.set(encoder);
    }

    public Wrapper(ModuleDescriptor module, NotFoundClasses notFoundClasses) {
        this.kind = 13;
        // Both arguments are checked for null up front, because deserializeAnnotation,
        // isValidArgument and readAnnotationValue later cast them from the slots.
        KotlinChecks.checkParameterNotNull(module, "module");
        KotlinChecks.checkParameterNotNull(notFoundClasses, "notFoundClasses");
        this.first = module;
        this.second = notFoundClasses;
    }

    public Wrapper(ConfigState configState) {
        // Kind 0 copies the flag and name out of the config, the reverse of ConfigState(Wrapper),
        // so new ConfigState(new Wrapper(c)) equals c.
        this.kind = 0;
        this.first = Boolean.FALSE;
        ConfigState defaults = ConfigState.DEFAULT;
        configState.getClass();
        this.first = configState.enabled;
        this.second = configState.name;
    }

    public Wrapper(Dependency dependency) {
        // Kind 3 keeps the dependency in second and leaves first null.
        this.kind = 3;
        this.second = dependency;
    }
}

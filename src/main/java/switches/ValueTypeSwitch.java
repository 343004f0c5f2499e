/*
 * Builds a table once, at class load, from each value-type ordinal to a fixed case number, so a
 * switch can branch on numbers that do not depend on the enum's declaration order. Types missing
 * from the list keep 0, which matches no case.
 */
package switches;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

/**
 * The case numbers of the annotation argument value types, as a switch on the enum uses them:
 * 1 BYTE, 2 CHAR, 3 SHORT, 4 INT, 5 LONG, 6 FLOAT, 7 DOUBLE, 8 BOOLEAN, 9 STRING, 10 CLASS,
 * 11 ENUM, 12 ANNOTATION, 13 ARRAY, indexed by ordinal.
 */
public final class ValueTypeSwitch {
    public static final int[] $SwitchMap$proto$ValueType;

    static {
        // The order of this array sets the case numbers: position i gets case i + 1.
        ProtoBuf.Annotation.Argument.Value.Type[] order = {
                ProtoBuf.Annotation.Argument.Value.Type.BYTE, ProtoBuf.Annotation.Argument.Value.Type.CHAR,
                ProtoBuf.Annotation.Argument.Value.Type.SHORT, ProtoBuf.Annotation.Argument.Value.Type.INT,
                ProtoBuf.Annotation.Argument.Value.Type.LONG, ProtoBuf.Annotation.Argument.Value.Type.FLOAT,
                ProtoBuf.Annotation.Argument.Value.Type.DOUBLE, ProtoBuf.Annotation.Argument.Value.Type.BOOLEAN,
                ProtoBuf.Annotation.Argument.Value.Type.STRING, ProtoBuf.Annotation.Argument.Value.Type.CLASS,
                ProtoBuf.Annotation.Argument.Value.Type.ENUM, ProtoBuf.Annotation.Argument.Value.Type.ANNOTATION,
                ProtoBuf.Annotation.Argument.Value.Type.ARRAY};
        // Sized by values().length rather than order.length, so every ordinal of the enum is a
        // valid index, even for a type not listed.
        $SwitchMap$proto$ValueType = new int[ProtoBuf.Annotation.Argument.Value.Type.values().length];
        for (int i = 0; i < order.length; i++) {
            // Writing by ordinal keeps the table correct even if the enum declares its constants
            // in a different order from this list.
            $SwitchMap$proto$ValueType[order[i].ordinal()] = i + 1;
        }
    }

    private ValueTypeSwitch() {
    }
}

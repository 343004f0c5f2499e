package allocation.model;

import com.horcrux.svg.h1_2;

public final class AllocatedSerializer extends k6.i_2 {
    public static final AllocatedSerializer INSTANCE = new AllocatedSerializer();

    /**
     * Reads an object whose only required field is the long "allocated". Any non-null tag fails,
     * since no subtype is accepted.
     */
    public static Allocation deserializeFields(zb.j_2 parser, boolean collapsed) throws zb.h_2 {
        Long allocatedVal = null;
        String tag;
        if (!collapsed) {
            k6.c_2.d(parser);
            tag = k6.a_2.j(parser);
        } else {
            tag = null;
        }
        if (tag != null) {
            throw new zb.h_2(parser, h1_2.j("No subtype found that matches tag: \"", tag, "\""));
        }

        // If "allocated" appears more than once, the last value wins. Other field names go through
        // the else branch.
        while (((ac.c_2) parser).b == zb.l_2.FIELD_NAME) {
            String str = parser.d();
            parser.h();
            if ("allocated".equals(str)) {
                allocatedVal = parser.e();
                parser.h();
            } else {
                k6.c_2.i(parser);
            }
        }

        // A missing field throws instead of defaulting to 0.
        if (allocatedVal == null) {
            throw new zb.h_2(parser, "Required field \"allocated\" missing.");
        }
        Allocation value = new Allocation(allocatedVal);
        if (!collapsed) {
            k6.c_2.b(parser);
        }
        INSTANCE.f(value, true);
        k6.b_2.a(value);
        return value;
    }

    @Override
    public final Object k(zb.j_2 parser) throws zb.h_2 {
        return deserializeFields(parser, false);
    }

    @Override
    public final void l(Object o, zb.f_2 encoder) {
        Allocation value = (Allocation) o;
        encoder.k();
        encoder.e("allocated");
        k6.e_2.b.g(value.allocated, encoder);
        encoder.d();
    }
}

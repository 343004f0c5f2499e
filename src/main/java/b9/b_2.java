package b9;

import android.view.accessibility.AccessibilityNodeInfo;

import ej.e_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.compat.h_2;

import ng.d0_2;

import o7.i_2;
import o7.j_2;
import o7.k_2;

import r9.w_2;

import sj.f_2;

import uj.b0_2;
import uj.k0_2;
import uj.s0_2;

import wf.a0_2;
import wf.j0_2;
import wf.s_2;

/**
 * Field a holds a different type depending on the constructor. Each method casts it, so calling a
 * method meant for another form throws ClassCastException.
 */
public final class b_2 implements zo.a_2, ee.b_2, f_2 {
    public Object a;

    public b_2() {
        this.a = new s0_2(0);
    }

    /**
     * The collection info is always created as non-hierarchical.
     */
    public static b_2 f(int rowCount, int columnCount, int selectionMode) {
        return new b_2(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    @Override
    public Object a() {
        return this.a;
    }

    /**
     * Both name and value are trimmed, and the name also passes through s_2.b. The map and the
     * entry for a name are created on first use, and later values for that name go into the same
     * entry.
     */
    public void b(String name, String value) {
        s0_2 builder = (s0_2) this.a;
        String headerName = s_2.b(name.trim());
        String headerValue = value.trim();
        builder.getClass();
        h_2.f(headerName, headerValue);
        Map map = (Map) builder.b;
        if (map == null) {
            map = b0_2.a();
            builder.b = map;
        }
        k0_2 values = (k0_2) map.get(headerName);
        if (values == null) {
            values = builder.d(builder.a);
            Map createdMap = (Map) builder.b;
            if (createdMap == null) {
                createdMap = b0_2.a();
                builder.b = createdMap;
            }
            createdMap.put(headerName, values);
        }
        values.a(headerValue);
    }

    public void c(List lines) {
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.get(i);
            int ignored = d0_2.a;
            // Splits at the first colon and drops at most one whitespace character after it. Later
            // colons stay in the value, so "Session: ab:1" gives "Session" and "ab:1". A line with
            // no colon is skipped.
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2) {
                b(parts[0], parts[1]);
            }
        }
    }

    public s_2 d() {
        return new s_2(this);
    }

    public j_2 e(o7.f_2 config) {
        ((e_2) this.a).getClass();
        n7.a_2 component;
        k_2 core = new k_2(config.a, (s7.f_2) config.c, (String) config.b, component = (n7.a_2) config.h);
        ExecutorService service = Executors.newSingleThreadExecutor();
        i_2 params = new i_2(config.f, config.e, config.d);
        return new j_2(core, (w_2) config.g, params, (n7.b_2) config.r, component, service, config.F);
    }

    public void g() {
        ((a0_2) this.a).I = false;
        ((a0_2) this.a).u();
    }

    @Override
    public Object get() {
        return this.a;
    }

    public void h(j0_2 range) {
        long start = range.a;
        long end = range.b;
        ((a0_2) this.a).H = d0_2.L(end - start);
        ((a0_2) this.a).I = end != -9223372036854775807L;
        ((a0_2) this.a).J = end == -9223372036854775807L;
        ((a0_2) this.a).K = false;
        ((a0_2) this.a).u();
    }

    /**
     * Headers are added in this order: User-Agent, CSeq, then Session. Session is added only when
     * it is non-null.
     */
    public b_2(String userAgent, String session, int sequence) {
        this();
        b("User-Agent", userAgent);
        b("CSeq", String.valueOf(sequence));
        if (session != null) {
            b("Session", session);
        }
    }

    public b_2(Object value) {
        this.a = value;
    }

    /**
     * Mode 2 stores a qs.a_2 after calling its a(). Any other mode stores an empty LinkedHashMap.
     */
    public b_2(int mode) {
        if (mode != 2) {
            this.a = new LinkedHashMap();
            return;
        }
        qs.a_2 instance = new qs.a_2();
        this.a = instance;
        instance.a();
    }

    /**
     * Leaves a as null.
     */
    public b_2(int first, int second) {
    }
}

/*
 * A Supplier whose kind selects the output. Kind 0 returns the stored value. Any other kind
 * returns a DataSource that has already failed, with the value as its cause.
 */
package io;

import java.io.Serializable;

import com.facebook.common.internal.Supplier;
import com.facebook.datasource.DataSources;

public final               class ValueOrErrorSupplier implements Supplier {
    public final int kind;
    public final Object value;

    public ValueOrErrorSupplier(Serializable value, int index) {
        this.kind = index;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return value;
            case 1:
            default:
                // The value must be a Throwable here, or the cast throws ClassCastException.
                return DataSources.immediateFailedDataSource((Throwable) value);
        }
    }
}

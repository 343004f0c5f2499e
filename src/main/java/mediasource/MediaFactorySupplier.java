/*
 * The source field is an ObjectHolder when kind is 3 and a Class for any other kind. get casts it
 * to match, so a mismatched source and kind fail with ClassCastException.
 */
package mediasource;

import app.task.ObjectHolder;
import datasource.DataSourceProvider;
import extractor.ExtractorSet;
import supplier.ValueSupplier;

/**
 * Builds a media source factory with the data source provider, each time it is asked. Kinds 0 to
 * 2 construct the given factory class by reflection; kind 3 builds the progressive factory from
 * the holder's extractors.
 */
public final class MediaFactorySupplier implements ValueSupplier {
    private final Object source;
    private final DataSourceProvider dataSourceProvider;
    private final int kind;

    public MediaFactorySupplier(Object source, DataSourceProvider dataSourceProvider, int kind) {
        this.source = source;
        this.dataSourceProvider = dataSourceProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 3) {
            // Takes the holder's first element as the ExtractorSet; the cast fails if the holder
            // keeps anything else there.
            return new ProgressiveFactory(dataSourceProvider, (ExtractorSet) ((ObjectHolder) source).getFirst());
        }
        try {
            // Needs a public constructor that takes exactly one DataSourceProvider, because
            // getConstructor finds only public constructors.
            return ((Class<?>) source).getConstructor(DataSourceProvider.class).newInstance(dataSourceProvider);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as no matching constructor or a constructor that throws,
            // surface unchecked as IllegalStateException with the cause kept.
            throw new IllegalStateException(e);
        }
    }

    /** The factory for plain media files: it reads through the data source with the extractors. */
    public static final class ProgressiveFactory {
        public final DataSourceProvider dataSourceProvider;
        public final ExtractorSet extractors;

        public ProgressiveFactory(DataSourceProvider dataSourceProvider, ExtractorSet extractors) {
            this.dataSourceProvider = dataSourceProvider;
            this.extractors = extractors;
        }
    }
}

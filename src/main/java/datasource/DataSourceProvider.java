package datasource;

/** Creates the data sources that media is loaded through. */
public interface DataSourceProvider {
}

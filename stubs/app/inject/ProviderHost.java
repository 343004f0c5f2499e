// Stands in for javax.inject.Provider as a shrunk library uses it: gives the context it provides.
package app.inject;

public interface ProviderHost {
    Object provideContext();
}

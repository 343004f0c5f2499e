/*
 * Callers give the view its React root tag through setRootViewTag.
 */
package app.react;

/**
 * A view that roots a React surface; it keeps the surface's root tag.
 */
public interface RootContainerView {
    void setRootViewTag(int rootViewTag);
}

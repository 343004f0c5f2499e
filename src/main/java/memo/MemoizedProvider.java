package memo;

import javax.inject.Provider;

/** A provider in ObjectHolder's kind 9 graph; Memoizer hands each one back wrapped so it runs once. */
public interface MemoizedProvider extends Provider {
}

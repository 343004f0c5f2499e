package app.task;

/** The module at the root of ObjectHolder's kind 9 graph; the graph reads none of its members. */
public final class AppModule {
}

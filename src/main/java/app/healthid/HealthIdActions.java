/*
 * A static entry point that calls the instance's onSubmit; a null actions throws
 * NullPointerException.
 */
package app.healthid;

/**
 * The submit action of a health ID form: submit runs the form's own onSubmit.
 */
public abstract class HealthIdActions {

    public static void submit(HealthIdActions actions) {
        actions.onSubmit();
    }

    protected abstract void onSubmit();
}

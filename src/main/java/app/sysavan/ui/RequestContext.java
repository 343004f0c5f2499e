package app.sysavan.ui;

/**
 * The screen that owns the e-visit request rows (sysaVanRequestList): the confirm and PDF buttons
 * of a row act on it.
 */
public interface RequestContext {
}

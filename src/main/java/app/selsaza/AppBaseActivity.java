package app.selsaza;

import app.response2.ActivityHost;

/**
 * Abstract base activity class.
 */
public abstract class AppBaseActivity extends ActivityHost {}

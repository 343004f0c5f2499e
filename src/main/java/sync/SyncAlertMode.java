/*
 * Declares four constants in ordinal order: OFF, ALERT_ONLY, STOP_SYNC and OTHER.
 */
package sync;

public enum              SyncAlertMode {
    OFF,
    ALERT_ONLY,
    STOP_SYNC,
    OTHER;
}

// Stand-in for React Native's ReactMarkerConstants (React Native is not served): the markers the
// app's React Native pieces log.
package com.facebook.react.bridge;

public enum ReactMarkerConstants {
    VM_INIT,
    PRE_SETUP_REACT_CONTEXT_START,
    REACT_CONTEXT_THREAD_END,
    FABRIC_COMMIT_START,
    FABRIC_COMMIT_END,
    FABRIC_FINISH_TRANSACTION_START,
    FABRIC_FINISH_TRANSACTION_END,
    FABRIC_DIFF_START,
    FABRIC_DIFF_END,
    FABRIC_LAYOUT_START,
    FABRIC_LAYOUT_END,
    FABRIC_BATCH_EXECUTION_START,
    FABRIC_BATCH_EXECUTION_END,
    FABRIC_UPDATE_UI_MAIN_THREAD_START,
    FABRIC_UPDATE_UI_MAIN_THREAD_END
}

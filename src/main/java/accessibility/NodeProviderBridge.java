/*
 * Adapts a compat node provider to the platform AccessibilityNodeProvider. Each platform call goes
 * to the matching compat method. Any compat node that comes back is unwrapped to its platform
 * node, and a null from the compat side stays null.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import handlers.ResponseHandler;

/**
 * The platform node provider behind a compat provider (ResponseHandler kind 6) below API 26: it
 * hands the platform's calls to the compat one and unwraps the nodes it returns.
 */
public class NodeProviderBridge extends AccessibilityNodeProvider {
    public final ResponseHandler compat;

    public NodeProviderBridge(ResponseHandler compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null compat node must stay null here, because calling unwrap on it would throw.
        AccessibilityNodeInfoCompat info = compat.getHeaderItem(virtualViewId);
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The action id and arguments pass through unchanged, and the compat result becomes the
        // platform result.
        return compat.onNavigationEvent(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = compat.getFooterItem(focus);
        return info == null ? null : info.unwrap();
    }
}

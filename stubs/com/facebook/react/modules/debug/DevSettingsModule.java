// Stand-in for React Native's DevSettingsModule (React Native is not served): the module behind
// the JavaScript DevSettings; a() gives its developer-support manager.
package com.facebook.react.modules.debug;

public final class DevSettingsModule {
    private final DevSupport devSupport;

    public DevSettingsModule(DevSupport devSupport) {
        this.devSupport = devSupport;
    }

    public static DevSupport a(DevSettingsModule module) {
        return module.devSupport;
    }

    /** The developer-support manager: reloads the JavaScript bundle. */
    public interface DevSupport {
        void handleReloadJS();
    }
}

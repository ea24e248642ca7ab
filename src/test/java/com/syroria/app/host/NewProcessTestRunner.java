package com.syroria.app.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.ResourcesMode;
import org.robolectric.annotation.SQLiteMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.SandboxManager;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.plugins.SdkCollection;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Runs each test method as a new process would start: in a sandbox (class loader) of its own, so the
 * program's classes and their static state (singletons, module start guards, in-memory stores) start afresh,
 * and the Application is made in that state. Robolectric would otherwise reuse one sandbox for the methods of
 * a class. The class's @BeforeClass runs in each method's sandbox.
 */
public class NewProcessTestRunner extends RobolectricTestRunner {
    private final Map<FrameworkMethod, AndroidSandbox> sandboxes = new HashMap<>();

    public NewProcessTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass, defaultInjector().bind(SandboxManager.class, NewSandboxEachTime.class).build());
    }

    /** The same sandbox each time for one method (its class set-up and its run), a new one for the next. */
    @Override
    protected AndroidSandbox getSandbox(FrameworkMethod method) {
        return sandboxes.computeIfAbsent(method, super::getSandbox);
    }

    /** Builds a new sandbox on each request instead of handing out a cached one. */
    public static class NewSandboxEachTime extends SandboxManager {
        private final SandboxBuilder builder;
        private final SdkCollection sdks;

        @Inject
        public NewSandboxEachTime(SandboxBuilder builder, SdkCollection sdks) {
            super(builder, sdks);
            this.builder = builder;
            this.sdks = sdks;
        }

        @Override
        public synchronized AndroidSandbox getAndroidSandbox(InstrumentationConfiguration config, Sdk sdk,
                ResourcesMode.Mode resourcesMode, LooperMode.Mode looperMode, SQLiteMode.Mode sqliteMode,
                GraphicsMode.Mode graphicsMode) {
            return builder.build(config, sdk, sdks.getMaxSupportedSdk(), resourcesMode, sqliteMode);
        }
    }
}

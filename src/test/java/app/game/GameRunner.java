/*
 * Changes Robolectric's class loading so that the lcdui classes load in the sandbox, beside the
 * Android classes they use; Player runs every test under this runner.
 */
package app.game;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric leaves every javax.* class to the JVM's own class loader, where the lcdui stand-ins
 * would see an android.view.View other than the sandbox's; this runner loads them in the sandbox.
 */
public class GameRunner extends RobolectricTestRunner {
    public GameRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The builder copies every setting of the default config, and each is passed on unchanged.
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                // The trailing dot matches the lcdui package and its subpackages; every other name
                // keeps the default decision.
                return name.startsWith("javax.microedition.lcdui.") || super.shouldAcquire(name);
            }
        };
    }
}

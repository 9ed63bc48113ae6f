/*
 * Supplies the app key through one subclass instance, found by class name on first use, built
 * reflectively, type-checked and cached in a volatile static field under a lock.
 */
package org.lorvaria.mediation.gdtunion;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import app.cache.store.StringDecoder;

@Keep
public abstract class GDTConfiguration {
    /**
     * Volatile so the unlocked first check never sees a partly built object.
     */
    @Nullable
    public static volatile GDTConfiguration sGDTConfiguration;
    public static final String IMPL_CLASS_QUALIFIED_NAME = StringDecoder.decode("");
    public static final String PARENT_CLASS_QUALIFIED_NAME = StringDecoder.decode("");
    @NonNull
    public static final Object mLock = new Object();

    @CheckResult
    @NonNull
    @Keep
    public abstract String getAppKey();

    // Lazily creates the implementation class by reflection, once.
    @Keep
    @NonNull
    public static GDTConfiguration getInstance() {
        if (sGDTConfiguration == null) {
            synchronized (mLock) {
                // Rechecked under the lock so two racing threads create only one instance.
                if (sGDTConfiguration == null) {
                    try {
                        Class<?> implClass;
                        implClass = Class.forName(GDTConfiguration.IMPL_CLASS_QUALIFIED_NAME);

                        Object instance = implClass.newInstance();
                        // A non-subclass throws here and leaves the field null, so later calls
                        // retry.
                        Preconditions.checkArgument(instance instanceof GDTConfiguration,
                                StringDecoder.decode(""));
                        sGDTConfiguration = (GDTConfiguration) instance;
                    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException  e) {
                        // Reflection failures become unchecked and nothing is cached.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return sGDTConfiguration;
    }
}

package chat.rocket.android.dagger.module

import androidx.work.Worker

import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.Multibinds

/**
 * A module that provides a {@link Map<Class<? extends Worker>, AndroidInjector.Factory<? extends
 * Worker>>}.
 *
 * This module should be included in all applications with injected {@link Worker}s.
 */
@Module
abstract class AndroidWorkerInjectionModule {

    /**
     * Multibinds declares the map even when no worker is contributed. Injection then gets an empty
     * map and does not fail at compile time.
     */
    @Multibinds
    abstract fun workerInjectorFactories(): Map<Class<out Worker>,
            AndroidInjector.Factory<out Worker>>
}

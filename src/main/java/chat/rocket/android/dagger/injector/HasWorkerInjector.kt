package chat.rocket.android.dagger.injector

import androidx.work.Worker

import dagger.android.AndroidInjector

/**
 * Provides an [AndroidInjector] for [Worker]s.
 */
public interface HasWorkerInjector {

    /**
     * The injector for Worker classes registered in AndroidWorkerInjectionModule.
     */
    fun workerInjector(): AndroidInjector<Worker>
}

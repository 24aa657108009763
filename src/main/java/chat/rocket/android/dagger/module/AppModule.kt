/*
 * Supplies the application-level singletons. These are the Application exposed as a Context, one
 * IMDataBase, and one HTTP logging interceptor whose logger forwards every message to Timber at
 * debug level.
 */
package chat.rocket.android.dagger.module

import android.app.Application
import android.content.Context

import chat.rocket.android.db.IMDataBase
import chat.rocket.android.util.HttpLoggingInterceptor

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import timber.log.Timber

/**
 * statement:Base module for App level DIs.
 * 本类存放和App DB 级别的Module
 */
@Module
class AppModule {
    /**
     * provide Application Context
     */
    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        return application
    }


    /**
     * Singleton scope means IMDataBase.create runs at most once per AppComponent, and every
     * consumer shares that database object.
     */
    @Provides
    @Singleton
    fun provideImDB(): IMDataBase = IMDataBase.create()

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // The anonymous logger passes each message straight to Timber.d, so output appears only
        // where a Timber tree is planted.
        val logger = object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Timber.d(message)
            }
        }

        val interceptor = HttpLoggingInterceptor(logger)
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

}

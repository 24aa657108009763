/*
 * Declares the application-wide singleton Dagger graph. It combines the Android support injector,
 * the app-level providers, one subcomponent per screen and the worker injector map. The
 * application creates it through the nested Builder by handing in the Application, calls build,
 * and then injects itself with inject.
 */
package chat.rocket.android.dagger

import android.app.Application

import chat.rocket.android.dagger.module.ActivityBuilder
import chat.rocket.android.dagger.module.AndroidWorkerInjectionModule
import chat.rocket.android.dagger.module.AppModule

import com.renvanex.aq.mobilecenter.app.MyApplication

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * 所有Module 对应的汇总，此处不是必须要手动一个一个添加上去，
 * 此处借鉴了Dagger Android提供的机制[AndroidSupportInjectionModule.class]
 * 这个实现了Android相关的自动机制。
 */
@Singleton
@Component(
        modules = [AndroidSupportInjectionModule::class, AppModule::class, ActivityBuilder::class, AndroidWorkerInjectionModule::class]
)
interface AppComponent {

    /**
     * Fills the injectable members of the application object from this graph, including the
     * injector maps that activities later use to get their own subcomponents.
     */
    fun inject(app: MyApplication)

    @Component.Builder
    interface Builder {
        // Binding the Application instance here is what lets AppModule return it as the Context
        // singleton.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}

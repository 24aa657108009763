package chat.rocket.android.dagger.scope

import javax.inject.Scope

/**
 * Scope of an activity subcomponent: a binding marked with it lives as long as one activity
 * instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity

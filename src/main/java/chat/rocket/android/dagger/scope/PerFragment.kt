package chat.rocket.android.dagger.scope

import javax.inject.Scope

/**
 * Scope of a fragment subcomponent: a binding marked with it lives as long as one fragment
 * instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment

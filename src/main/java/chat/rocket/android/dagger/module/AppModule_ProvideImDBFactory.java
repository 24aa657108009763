/*
 * Supplies the IMDataBase binding by calling AppModule.provideImDB on the stored module. A null
 * result ends in a NullPointerException from the not-null check.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.db.IMDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideImDBFactory implements Factory<IMDataBase> {
  private final AppModule module;

  public AppModule_ProvideImDBFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IMDataBase get() {
    return provideInstance(module);
  }

  /**
   * This factory keeps no cached value, so every call reaches provideImDB again.
   */
  public static IMDataBase provideInstance(AppModule module) {
    return proxyProvideImDB(module);
  }

  public static AppModule_ProvideImDBFactory create(AppModule module) {
    return new AppModule_ProvideImDBFactory(module);
  }

  /**
   * Because this method is static, code that already holds an AppModule can call it without making
   * a factory.
   */
  public static IMDataBase proxyProvideImDB(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideImDB(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the RxBus from ExtauthModule through Dagger's Factory interface, and create() always
 * returns the same shared factory instance.
 */
package com.zenvitec.buzzad.benefit.extauth.di;

import com.zenvitec.lib.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtauthModule_ProvideRxBusFactory implements Factory<RxBus> {
  public static ExtauthModule_ProvideRxBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxBus provideRxBus() {
    // checkNotNullFromProvides throws if the module returns null, so get() never hands out a null
    // bus.
    return Preconditions.checkNotNullFromProvides(ExtauthModule.INSTANCE.provideRxBus());
  }

  @Override
  public RxBus get() {
    return provideRxBus();
  }

  private static final class InstanceHolder {
    private static final ExtauthModule_ProvideRxBusFactory INSTANCE = new ExtauthModule_ProvideRxBusFactory();
  }
}

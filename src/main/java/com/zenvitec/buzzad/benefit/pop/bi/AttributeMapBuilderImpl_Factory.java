/*
 * Creates AttributeMapBuilderImpl objects, which need no dependencies; get() returns a new object
 * on every call, while create() always hands back one shared factory.
 */
package com.zenvitec.buzzad.benefit.pop.bi;

import dagger.internal.Factory;

public final class AttributeMapBuilderImpl_Factory implements Factory<AttributeMapBuilderImpl> {
  @Override
  public AttributeMapBuilderImpl get() {
    return newInstance();
  }

  public static AttributeMapBuilderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttributeMapBuilderImpl newInstance() {
    return new AttributeMapBuilderImpl();
  }

  /**
   * Holder class whose INSTANCE is set up when the holder is first touched, i.e. on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final AttributeMapBuilderImpl_Factory INSTANCE = new AttributeMapBuilderImpl_Factory();
  }
}

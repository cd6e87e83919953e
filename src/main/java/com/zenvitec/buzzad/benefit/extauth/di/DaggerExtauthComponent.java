package com.zenvitec.buzzad.benefit.extauth.di;

import android.content.Context;

import dagger.internal.Preconditions;

public final class DaggerExtauthComponent implements ExtauthComponent {
  private final DaggerExtauthComponent extauthComponent = this;

  private final Context context;

  private DaggerExtauthComponent(Context contextParam) {

    this.context = contextParam;

  }

  public static ExtauthComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ExtauthComponent.Factory {
    @Override
    public ExtauthComponent create(Context context) {
      Preconditions.checkNotNull(context);
      return new DaggerExtauthComponent(context);
    }
  }
}

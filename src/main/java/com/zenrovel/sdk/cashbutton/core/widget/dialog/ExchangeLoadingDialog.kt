package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity

/** The spinner shown while the host app carries out an exchange. */
class ExchangeLoadingDialog(activity: Activity) : LoadingDialog(activity)

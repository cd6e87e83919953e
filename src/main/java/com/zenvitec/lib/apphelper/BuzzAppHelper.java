/*
 * Narrows application-wide activity lifecycle callbacks to activities of a given class or its
 * subclasses, and forwards those events to a listener. setLifecycleCallbackListener registers one
 * callback object with the Application. Each forwarded event first passes through isInherited
 * before it reaches the listener.
 */
package com.zenvitec.lib.apphelper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class BuzzAppHelper {
	/**
	 * Returns true when parentCls.isAssignableFrom(cls) holds. A null cls skips the loop and
	 * returns false. Any throwable, such as one from a null parentCls, is printed and also gives
	 * false.
	 */
	static boolean isInherited(Class<?> parentCls, Class<?> cls) {
		Class<?> tmp = cls;
		try {
			while (tmp != null) {
				if (parentCls.isAssignableFrom(cls)) {
					return true;
				}

				tmp = tmp.getSuperclass();
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}

		return false;
	}

	public interface LifecycleListner {
		void onCreated(Activity activity);
		void onDestroyed(Activity activity);
		void onPaused(Activity activity);
		void onResumed(Activity activity);
		void onStarted(Activity activity);
		void onStopped(Activity activity);
	}

	/**
	 * Each call registers a new callback, and this class never unregisters it. Calling this twice
	 * with the same listener therefore delivers every matching event twice.
	 */
	public static void setLifecycleCallbackListener(Application application, final Class<? extends Activity> activityCls, final LifecycleListner listener) {
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				if (isInherited(activityCls, activity.getClass())) {
					listener.onCreated(activity);
				}
			}

			@Override
			public void onActivityStarted(Activity activity) {
				if (isInherited(activityCls, activity.getClass())) {
					listener.onStarted(activity);
				}
			}

			@Override
			public void onActivityResumed(Activity activity) {
				if (isInherited(activityCls, activity.getClass())) {
					listener.onResumed(activity);
				}
			}

			@Override
			public void onActivityPaused(Activity activity) {
				if (isInherited(activityCls, activity.getClass())) {
					listener.onPaused(activity);
				}
			}

			@Override
			public void onActivityStopped(Activity activity) {
				if (isInherited(activityCls, activity.getClass())) {
					listener.onStopped(activity);
				}
			}

			// Save-state events are dropped because LifecycleListner has no method for them.
			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				if (isInherited(activityCls, activity.getClass())) {
					listener.onDestroyed(activity);
				}
			}
		});
	}
}

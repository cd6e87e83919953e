/*
 * A read-only view of the loaded app information, with no loading of its own.
 */
package com.zenvitec.bi.data.repository.app;

import com.zenvitec.bi.entity.AppInfo;

/** Holds the BI's app information once it is loaded (null before). */
public interface AppInfoHolder {
    AppInfo getAppInfo();
}

/*
 * Abstract ContentProvider base that gives each thread its own Boolean flag slot.
 */
package com.ixlerel.dev637521.app829088;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {

	final private ThreadLocal<Boolean> threadFlag = new ThreadLocal<Boolean>();

}

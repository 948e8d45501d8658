/*
 * Keeps a process-wide list of live activities that callers add and remove, and closes them by
 * class: the finish methods walk a copy, drop each match and finish it.
 */
package com.library.tool;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity管理
 */
public class AppManager {
	private static AppManager instance;
	private final List<Activity> activities = new ArrayList<>();

	private AppManager() {
	}

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public boolean containActivity(Class<?> cls) {
		for (Activity activity : activities) {
			// Classes compare exactly, so a subclass of cls does not count as a match.
			if (activity.getClass().equals(cls)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 关闭该类的所有Activity
	 */
	public void finishActivity(Class<?> cls) {
		// The loop walks a copy because finish removes from the list; iterating it directly would
		// throw ConcurrentModificationException.
		for (Activity activity : new ArrayList<>(activities)) {
			if (activity.getClass().equals(cls)) {
				finish(activity);
			}
		}
	}

	/**
	 * 关闭除该类以外的所有Activity
	 */
	public void finishAllActivityExceptClsActivity(Class<?> cls) {
		finishAllActivityExceptParamActivity(cls);
	}

	/**
	 * 关闭除这些类以外的所有Activity
	 */
	public void finishAllActivityExceptParamActivity(Class<?>... classes) {
		// With no classes given, keep is empty and every tracked activity is closed.
		List<Class<?>> keep = Arrays.asList(classes);
		for (Activity activity : new ArrayList<>(activities)) {
			if (!keep.contains(activity.getClass())) {
				finish(activity);
			}
		}
	}

	// Dropped from the list at once, so containActivity no longer counts it while it closes.
	private void finish(Activity activity) {
		activities.remove(activity);
		activity.finish();
	}
}

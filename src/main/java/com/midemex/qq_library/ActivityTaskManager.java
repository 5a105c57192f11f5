/*
 * Keeps a static list of activities so that all of them can be finished together; each activity
 * must add and remove itself.
 */
package com.midemex.qq_library;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityTaskManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllActivity() {
        // Iterates over a copy, so a removeActivity call during the loop cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}

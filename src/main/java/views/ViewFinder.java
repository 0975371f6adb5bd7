/*
 * Static helpers that find a view under a root by id; every public method passes straight to
 * findChildViewById, so they differ only in name.
 */
package views;

import android.view.View;

/**
 * Finds a child view by id for the view-binding classes; null when the layout lacks it.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // The cast is unchecked: a wrong T fails where the caller assigns the result, not here.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findViewById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}

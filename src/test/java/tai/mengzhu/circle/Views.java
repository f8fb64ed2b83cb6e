/*
 * Test helpers that walk a view tree depth first, testing a parent before its children, and return
 * the first view that passes a predicate, or null. On top of that they match a TextView's exact
 * text, find a showing dialog that contains a text, and click a text inside a dialog.
 */
package tai.mengzhu.circle;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;

/**
 * Finds views, by a test or their text, in a screen or in the dialogs on it.
 */
public final class Views {
    public static View find(View root, Predicate<View> test) {
        // The root is tested before its children, so an ancestor that matches wins over any
        // matching descendant.
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View withText(View root, String text) {
        // contentEquals needs the exact characters, so a partial text does not match; buttons also
        // match, since they are TextViews.
        return find(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }

    /**
     * The showing dialog that holds the text, or null.
     */
    public static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The isShowing check skips listed dialogs that are no longer on screen.
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    public static void click(Dialog dialog, String text) {
        // If no view has the text, withText returns null and this call throws a
        // NullPointerException, which fails the test.
        withText(dialog.getWindow().getDecorView(), text).performClick();
    }
}

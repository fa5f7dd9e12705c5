/*
 * Builds a plain Activity under Robolectric, puts the container layout on it, inflates the login
 * layout into the container's main frame and then prints the resulting view tree.
 */
package com.brarirex.xPKQ;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An example, not a test: a host app puts the login screen on the display, and what it shows is printed. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenExample {
    @Test
    public void showLoginScreen() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setContentView(R.layout.jh_activity_container);
        ViewGroup frame = activity.findViewById(R.id.jh_container_layout_main_frame);
        // Passing frame as the root attaches the inflated login views to it, so print reaches them
        // as its children.
        activity.getLayoutInflater().inflate(R.layout.jh_fragment_login, frame);
        print(frame);
    }

    /**
     * Walks the tree depth-first, printing a view before its children. Views without an id print
     * nothing, but their children are still visited. Text views add their text and any hint.
     */
    private static void print(View view) {
        if (view.getId() != View.NO_ID) {
            String line = view.getResources().getResourceEntryName(view.getId());
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                line += ": \"" + textView.getText() + "\"";
                if (textView.getHint() != null) line += ", hint \"" + textView.getHint() + "\"";
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

/*
 * Launches LoginActivity, checks its title and that a register label is visible, and prints the
 * backend URL followed by every visible text on the screen, gathered by a depth-first walk of the
 * view tree.
 */
package com.dallebex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** The start: the launcher screen against the stub backend. `mvn -B test -Dtest=LauncherTest` prints what it holds. */
public class LauncherTest extends AppTest {

    @Test
    public void launcherOpensLoginScreen() {
        LoginActivity login = launch(LoginActivity.class);
        StringBuilder screen = new StringBuilder();
        collect(login.getWindow().getDecorView(), screen);
        System.out.println("Backend: " + backend.url() + "\nLogin screen:" + screen);
        assertEquals("登陆", login.title.getText().toString());
        assertTrue(screen.toString().contains("注册"));
    }

    /**
     * Appends each visible TextView's text, or its hint in parentheses when the text is empty; a
     * view that isn't visible is skipped together with all its children.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Buttons and edit fields are TextViews too, so empty fields show up through their
            // hint.
            out.append("\n  ").append(text.length() > 0 ? text.getText() : "(" + text.getHint() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

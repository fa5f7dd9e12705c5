/*
 * Checks the generated R constants against the resources that Robolectric loads. First, each
 * constant's name and enclosing class must match its resource entry name and type. Then every
 * layout is inflated, and each R.id is found in one of them. The found view must be the class its
 * name pattern implies and carry the text, hint, content description and password masking given by
 * string resources named after the id. The helpers string and kind supply those expected values.
 */
package com.brarirex.xPKQ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Resources of the Robolectric application, shared by both tests and by string.
     */
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyConstantInRNamesItsOwnResource() throws Exception {
        // The nested types such as layout, id and string have simple names that are compared with
        // the resource type names.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
            }
        }
    }

    @Test
    public void layoutsHoldEveryIdAsTheViewItsNameSays() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        List<View> roots = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // With a null parent, inflate returns the layout's own root, unattached.
            roots.add(inflater.inflate(field.getInt(null), null));
        }
        for (Field field : R.id.class.getFields()) {
            String name = field.getName();
            View view = null;
            for (View root : roots) {
                // The first layout holding the id wins, and later roots are not searched once a
                // view is found.
                if (view == null) view = root.findViewById(field.getInt(null));
            }
            assertNotNull(name, view);
            assertEquals(name, kind(name), view.getClass());
            String text = string(name);
            if (view instanceof ImageButton) {
                assertEquals(name, text, view.getContentDescription());
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // A missing string resource means the view must show empty text.
                assertEquals(name, text == null ? "" : text, textView.getText().toString());
                // String.valueOf turns null into "null" on both sides, so an id with no "_hint"
                // string passes only when the view has no hint.
                assertEquals(name, String.valueOf(string(name + "_hint")), String.valueOf(textView.getHint()));
                // Password masking is required exactly when the id ends in "_password" and must be
                // absent otherwise.
                assertEquals(name, name.endsWith("_password"),
                        textView.getTransformationMethod() instanceof PasswordTransformationMethod);
            }
        }
    }

    private String string(String name) {
        // getIdentifier returns 0 when no string resource has this name, and that case maps to
        // null.
        int id = resources.getIdentifier(name, "string", "com.brarirex.xPKQ");
        return id == 0 ? null : resources.getString(id);
    }

    /**
     * Order matters, because specific patterns must win over broader ones. "x_image_btn_y" also
     * contains "_btn_", and "x_edit_text_y" also contains "_text". Checking the longer patterns
     * first yields ImageButton and EditText for these, not Button and TextView.
     */
    private static Class<?> kind(String name) {
        if (name.contains("_image_btn_")) return ImageButton.class;
        if (name.contains("_btn_")) return Button.class;
        if (name.contains("_edit_text_")) return EditText.class;
        if (name.contains("_checkbox_")) return CheckBox.class;
        if (name.contains("_text")) return TextView.class;
        if (name.endsWith("_scroll_view")) return ScrollView.class;
        if (name.endsWith("_main_frame")) return FrameLayout.class;
        if (name.contains("_layout") || name.equals("linearLayout")) return LinearLayout.class;
        // An id that matches none of the patterns fails the test.
        throw new AssertionError("no kind for " + name);
    }
}

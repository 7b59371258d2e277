/*
 * Runs one Robolectric test for each compiled binding class found on disk. Each test calls the
 * class's static three-argument inflate through reflection under the app theme and checks that a
 * root view comes back.
 */
package app.ui.binding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;
import com.belvinex.jiaoyou.R;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

/** Every binding class inflates its layout and finds each view it looks up, with the type it casts to. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingsInflateTest {
    private final String binding;

    public BindingsInflateTest(String binding) {
        this.binding = binding;
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> bindings() {
        List<Object[]> names = new ArrayList<>();
        // The parameters come from compiled class files, so the test needs
        // target/classes/app/ui/binding to exist relative to the working directory.
        for (File f : new File("target/classes/app/ui/binding").listFiles()) {
            // Matches names ending in Binding with at most one trailing digit, such as
            // ProgressWebBinding.class or a name ending in Binding2.class. Inner classes such as
            // ProgressWebBinding$1.class do not match.
            if (f.getName().matches(".*Binding\\d?\\.class")) {
                names.add(new Object[] {"app.ui.binding." + f.getName().replace(".class", "")});
            }
        }
        return names;
    }

    @Test
    public void inflates() throws Exception {
        Class<?> type = Class.forName(binding);
        // A class that matches by name but does not implement ViewBinding passes without any
        // check.
        if (!ViewBinding.class.isAssignableFrom(type)) return;
        EmojiManager.install(new IosEmojiProvider()); // as MyApplication does once privacy is agreed
        // The themed wrapper lets theme attributes used in the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ViewGroup parent = new FrameLayout(inflater.getContext());
        // attachToParent is true, so the inflated root is added to the FrameLayout, which tests
        // the parent-taking inflate path.
        Object inflated = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                .invoke(null, inflater, parent, true);
        assertNotNull(((ViewBinding) inflated).getRoot());
    }
}

/*
 * Checks SafePopupWindow in two ways. The content view given to the constructor, and any later
 * replacement, get filterTouchesWhenObscured set. dismiss always closes the popup even when the
 * dismiss listener throws. It swallows IllegalStateException and IllegalArgumentException but
 * passes any other exception on.
 */
package popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import com.mibenia.AppRunner;

@RunWith(AppRunner.class)
public class SafePopupWindowTest {
	@Test
	public void dismissSwallowsOnlyStateAndArgumentExceptions() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SafePopupWindow popup = new SafePopupWindow(new TextView(activity), 100, 100, false);
		assertTrue(popup.getContentView().getFilterTouchesWhenObscured());
		TextView replaced = new TextView(activity);
		popup.setContentView(replaced);
		assertTrue(replaced.getFilterTouchesWhenObscured());

		RuntimeException[] thrown = {new IllegalStateException(), new IllegalArgumentException(), new UnsupportedOperationException()};
		for (RuntimeException exception : thrown) {
			// The popup is shown again each round, since the previous dismiss closed it.
			popup.showAsDropDown(activity.getWindow().getDecorView());
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(popup.isShowing());
			popup.setOnDismissListener(() -> {
				throw exception;
			});
			try {
				popup.dismiss();
				// dismiss returned normally, which must only happen for the two swallowed kinds.
				assertFalse(exception instanceof UnsupportedOperationException);
			} catch (UnsupportedOperationException passedOn) {
				// Any other exception is handed on.
			}
			assertFalse(popup.isShowing());
		}
	}
}

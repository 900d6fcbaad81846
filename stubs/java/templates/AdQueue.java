// Stand-in for Google's native ad templates (nativetemplates): the template style, under the name
// the app imports; only the main background is used.
package templates;

import android.graphics.drawable.ColorDrawable;

public class AdQueue {
    public ColorDrawable mainBackgroundColor;
}

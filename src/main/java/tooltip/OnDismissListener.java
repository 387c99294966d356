/*
 * Tooltip-package name for PopupWindow's dismiss callback; it adds no methods.
 */
package tooltip;

import android.widget.PopupWindow;

public interface OnDismissListener extends PopupWindow.OnDismissListener {

}

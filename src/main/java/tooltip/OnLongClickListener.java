/*
 * Long-click callback for a non-null Tooltip, returning a boolean, unlike OnClickListener.
 */
package tooltip;

import android.support.annotation.NonNull;

public interface OnLongClickListener {

    boolean onLongClick(@NonNull Tooltip tooltip);
}

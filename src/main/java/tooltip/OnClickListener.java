/*
 * Callback that receives the clicked Tooltip, which is annotated as never null.
 */
package tooltip;

import android.support.annotation.NonNull;

public interface OnClickListener {

    void onClick(@NonNull Tooltip tooltip);
}

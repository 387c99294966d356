/*
 * Contract for supplying CardViews by position, along with a base elevation and a shared
 * elevation-factor constant.
 */
package util;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    int getCount();

    CardView getCardViewAt(int position);
}

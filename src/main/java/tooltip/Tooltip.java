/*
 * Builds a dark, rounded text bubble in a PopupWindow and shows it next to an anchor view. The
 * Builder collects the anchor, a text style and the options, and show() passes itself to the
 * private constructor, which makes the TextView and the popup. show() then places the popup by the
 * chosen gravity and returns the Tooltip, so the caller can dismiss it later.
 */
package tooltip;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text bubble shown in a popup beside its anchor view: below it for Gravity.BOTTOM, above it
 * otherwise.
 */
public final class Tooltip {

    private final PopupWindow mPopupWindow;

    private Tooltip(Builder builder) {
        TextView textView = new TextView(builder.mAnchorView.getContext());
        // The style is applied first and the color after it, so the color given to the Builder
        // wins over any color in the style.
        textView.setTextAppearance(builder.mAnchorView.getContext(), builder.mStyleRes);
        textView.setText(builder.mText);
        textView.setTextColor(builder.mTextColor);
        // Eight density-independent pixels of padding: at a density of 2 that is 16 px on each
        // side, truncated to an int.
        int padding = (int) (8 * textView.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF212121);
        background.setCornerRadius(builder.mCornerRadius);
        textView.setBackground(background);

        mPopupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One flag drives both outside touches and focus, so a cancelable tooltip gets both and a
        // non-cancelable one gets neither.
        mPopupWindow.setOutsideTouchable(builder.mCancelable);
        mPopupWindow.setFocusable(builder.mCancelable);
        if (builder.mDismissOnClick) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public static final class Builder {
        private final View mAnchorView;
        private final int mStyleRes;
        private boolean mCancelable;
        private boolean mDismissOnClick;
        private float mCornerRadius;
        /**
         * Bottom unless setGravity changes it; show() treats every other value the same way.
         */
        private int mGravity = Gravity.BOTTOM;
        private int mTextColor;
        private CharSequence mText;

        public Builder(@NonNull View anchorView, int styleRes) {
            mAnchorView = anchorView;
            mStyleRes = styleRes;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            mDismissOnClick = dismissOnClick;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            mCornerRadius = cornerRadius;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder setTextColor(int textColor) {
            mTextColor = textColor;
            return this;
        }

        public Builder setText(CharSequence text) {
            mText = text;
            return this;
        }

        /**
         * Each call builds a new Tooltip and popup, so calling it twice shows two bubbles.
         */
        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            if (mGravity == Gravity.BOTTOM) {
                tooltip.mPopupWindow.showAsDropDown(mAnchorView);
            } else {
                // Any gravity but BOTTOM places the popup at the top center of the anchor's window
                // with no offset, not at the anchor itself.
                tooltip.mPopupWindow.showAtLocation(mAnchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            return tooltip;
        }
    }
}

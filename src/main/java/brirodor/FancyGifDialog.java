/*
 * Collects the dialog's texts, picture, button colours, cancel flag and click listeners through
 * chained setters, then build() inflates the layout, fills it, wires both buttons through one
 * shared helper and shows the dialog. Setters may be called in any order, and any value left unset
 * stays null, zero or false.
 */
package brirodor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitor.cricxcafe.R;

/**
 * Dialog with a picture, a title, a message and two buttons, each calling its listener and then
 * closing the dialog.
 */
public class FancyGifDialog {

    public static class Builder {
        private Activity activity;
        private String title, message, positiveBtnText, negativeBtnText, pBtnColor, nBtnColor;
        private int gifImageResource;
        /**
         * Defaults to false, so the dialog ignores back presses and outside taps unless
         * isCancellable(true) is called.
         */
        private boolean cancel;
        private FancyGifDialogListener pListener, nListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String positiveBtnText) {
            this.positiveBtnText = positiveBtnText;
            return this;
        }

        public Builder setPositiveBtnBackground(String pBtnColor) {
            this.pBtnColor = pBtnColor;
            return this;
        }

        public Builder setNegativeBtnText(String negativeBtnText) {
            this.negativeBtnText = negativeBtnText;
            return this;
        }

        public Builder setNegativeBtnBackground(String nBtnColor) {
            this.nBtnColor = nBtnColor;
            return this;
        }

        public Builder setGifResource(int gifImageResource) {
            this.gifImageResource = gifImageResource;
            return this;
        }

        public Builder isCancellable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder OnPositiveClicked(FancyGifDialogListener pListener) {
            this.pListener = pListener;
            return this;
        }

        public Builder OnNegativeClicked(FancyGifDialogListener nListener) {
            this.nListener = nListener;
            return this;
        }

        /**
         * Builds and already shows the dialog, so callers keep the returned Dialog only to dismiss
         * it themselves; each call makes a new Dialog from the current settings.
         */
        public Dialog build() {
            final Dialog dialog = new Dialog(activity);
            // The no-title feature has to be requested before setContentView, otherwise Android
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancel);
            dialog.setContentView(R.layout.fancygifdialog);

            ((TextView) dialog.findViewById(R.id.title)).setText(title);
            ((TextView) dialog.findViewById(R.id.message)).setText(message);
            ((ImageView) dialog.findViewById(R.id.gifImageView)).setImageResource(gifImageResource);
            bindButton(dialog, R.id.positiveBtn, positiveBtnText, pBtnColor, pListener);
            bindButton(dialog, R.id.negativeBtn, negativeBtnText, nBtnColor, nListener);
            dialog.show();
            return dialog;
        }

        /**
         * Used for both buttons with their own text, colour and listener, so both behave alike:
         * the listener runs first, then the dialog closes, even when no listener was set.
         */
        private void bindButton(final Dialog dialog, int id, String text, String color, final FancyGifDialogListener listener) {
            Button button = dialog.findViewById(id);
            button.setText(text);
            // A null colour keeps the layout's own background; a non-null one goes through
            // Color.parseColor, so it must be a form that method accepts, such as "#FF5722", or an
            // IllegalArgumentException is thrown while building.
            if (color != null) {
                button.setBackgroundColor(Color.parseColor(color));
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.OnClick();
                    }
                    dialog.dismiss();
                }
            });
        }
    }
}

/*
 * Dialog with a transparent-background style that shows one text view drawn in a bundled bold font
 * with a black shadow. The constructor sets the content view before calling initView, because
 * findViewById finds nothing until the layout is inflated. The font is loaded from assets each
 * time a dialog is built.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.norvitor.cricxcafe.R;

public class NextDaySpinDialog extends Dialog {
    TextView mTxtNext;
    Context mContext;
    public NextDaySpinDialog(@NonNull Context context) {
        super(context, R.style.TransparentBackground);
        setContentView(R.layout.next_day_spin_dialog);
        mContext = context;
        initView();

    }
    private void initView(){
        mTxtNext = findViewById(R.id.txtNextSpin);
        Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/Skranji-Bold.ttf");
        mTxtNext.setTypeface(mTypeface);
        mTxtNext.setShadowLayer(2, 2, 2, Color.BLACK);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

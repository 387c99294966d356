/*
 * Shows a bottom sheet of six image buttons, each leaving the sheet for another screen: in-app
 * news, wallet, privacy policy and legal agreement screens, the app's store page, and a share
 * chooser. All listeners are attached in onCreateView right after their views are looked up in the
 * inflated layout, and each uses the fragment's context at click time. The wallet button alone
 * checks state: it saves a preference flag, then opens the wallet for a logged-in user and the
 * login screen otherwise.
 */
package com.norvitor.cricxcafe;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import util.SharedPrefManager;

public class BottomDialogActivity extends BottomSheetDialogFragment {
    ImageView btnNews, btnLikeUs, btnShareUs, btnUserWallet, btnPrivacyPolicy, btnAgreement;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_layout, container, false);

        btnNews = v.findViewById(R.id.btnNews);
        btnLikeUs = v.findViewById(R.id.btnLikeUs);
        btnShareUs = v.findViewById(R.id.btnShareUs);
        btnUserWallet = v.findViewById(R.id.btnUserWallet);
        btnPrivacyPolicy = v.findViewById(R.id.btnPrivacyPolicy);
        btnAgreement = v.findViewById(R.id.btnAgreement);

        //opening news activity
        btnNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent news = new Intent(getContext(), NewsActivity.class);
                startActivity(news);
            }
        });

        //opening Wallet on button click
        btnUserWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag goes into the default preferences file; commit writes synchronously, so
                // the value is saved before either activity below starts.
                SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                SharedPreferences.Editor prefsEditor = appPrefs.edit();
                prefsEditor.putString("UserWallet", "Wallet");
                prefsEditor.commit();

                // Login state comes from the SharedPrefManager singleton; the flag above is
                // written whichever branch runs.
                if (SharedPrefManager.getInstance(getContext()).isLoggedIn()) {
                    Intent in = new Intent(getContext(), WalletActivity.class);
                    startActivity(in);
                } else {
                    Intent login = new Intent(getContext(), LoginActivity.class);
                    startActivity(login);
                }
            }
        });

        //opening play store (LIKE US)
        btnLikeUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with a fixed store page address lets the system choose the app that
                // handles the link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvitor.cricxcafe")));
            }
        });

        //sharing the app's store link
        btnShareUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                // labelRes is the resource id of the app's label, turned into text below for the
                // share subject.
                int applicationNameId = context.getApplicationInfo().labelRes;
                String appPackageName = context.getPackageName();

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, getContext().getString(applicationNameId));
                String text = "Install CRICXCAFE - Predict & Win Mobile Recharge!";
                // Built from the running package name, unlike the fixed address on the Like Us
                // button, so it follows whatever package this build is installed as.
                String link = "https://play.google.com/store/apps/details?id=" + appPackageName;
                i.putExtra(Intent.EXTRA_TEXT, text + " " + link);
                // The chooser asks the user to pick a target app each time instead of going
                // straight to a saved default.
                startActivity(Intent.createChooser(i, "Share link:"));
            }
        });

        // Both legal screens open as plain in-app activities with no extras and no login check.
        btnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent privacy = new Intent(getContext(), PrivacyPolicyActivity.class);
                startActivity(privacy);
            }
        });

        btnAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent agreement = new Intent(getContext(), LegalAgreementActivity.class);
                startActivity(agreement);
            }
        });
        return v;
    }
}

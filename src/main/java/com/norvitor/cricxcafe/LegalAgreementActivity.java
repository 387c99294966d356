package com.norvitor.cricxcafe;

/**
 * The legal agreement: the terms page that MainActivity's agreement dialog shows.
 */
public class LegalAgreementActivity extends PrivacyPolicyActivity {

    @Override
    protected String pageTitle() {
        return "LEGAL AGREEMENT";
    }

    @Override
    protected String pageUrl() {
        return "http://company-site.example/app/terms-condition-mobile/";
    }
}

/*
 * Wraps one private SharedPreferences file, named after this class, behind a lazily created
 * process-wide instance. The instance offers string saving, reading and clearing. Only the Context
 * from the first getInstance call is used; later contexts are ignored. getInstance is not
 * synchronized, so concurrent first calls could each create an instance.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceConnector {
    private static PreferenceConnector yourPreference;
    private SharedPreferences sharedPreferences;
    public static PreferenceConnector getInstance(Context ctx) {
        if (yourPreference == null) {
            yourPreference = new PreferenceConnector(ctx);
        }
        return yourPreference;
    }

    private PreferenceConnector(Context ctx) {
        sharedPreferences = ctx.getSharedPreferences(PreferenceConnector.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public void saveData(String key, String value) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putString(key, value);
        // commit writes synchronously, so the value is stored before saveData returns.
        prefsEditor.commit();
    }

    public String getData(String key) {
        // A missing key yields an empty string rather than null.
        return sharedPreferences != null ? sharedPreferences.getString(key, "") : "";
    }
    public void clear(){
        sharedPreferences.edit().clear().commit();
    }

}

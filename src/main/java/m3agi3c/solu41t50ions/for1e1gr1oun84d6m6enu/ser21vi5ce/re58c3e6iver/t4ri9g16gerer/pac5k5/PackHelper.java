package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.re58c3e6iver.t4ri9g16gerer.pac5k5;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackHelper {
    /**
     * These are mutable statics. Reassigning either one switches the preferences file or key, and
     * names saved under the old values are no longer read.
     */
    public static String PACK_PREFS = "PACK_PREFS";
    public static String PACK_KEY = "PACK_KEY";

    private final SharedPreferences preferences;
    private final Context context;

    private final GsonBuilder builder = new GsonBuilder();
    private final Gson gson = builder.create();


    public PackHelper(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PACK_PREFS, Context.MODE_PRIVATE);
    }

    public void refresh() {
        final PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        savePack(pm, packages);
    }

    /**
     * Keys are package names, so a duplicate entry keeps the last label seen. Each refresh
     * overwrites the whole stored map. apply() writes asynchronously, so a read that comes right
     * after may see the earlier data.
     */
    private void savePack(PackageManager pm, List<ApplicationInfo> packages) {
        Map<String, String> packNamesMap = new HashMap<>();

        for (ApplicationInfo applicationInfo : packages) {
            String appName = pm.getApplicationLabel(applicationInfo).toString();
            packNamesMap.put(applicationInfo.packageName, appName);
        }

        String packsStr = gson.toJson(packNamesMap);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PACK_KEY, packsStr);
        editor.apply();
    }

    public Map<String, String> getSavedPacks() {
        // An empty string means nothing has been saved yet. In that case the method returns an
        // immutable empty map, so callers must not modify the result.
        String packsStr = preferences.getString(PACK_KEY, "");
        if (packsStr.isEmpty()) {
            return Collections.emptyMap();
        }
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        return gson.fromJson(packsStr, type);
    }

    public String getAppName(String packageName) {
        Map<String, String> apps = getSavedPacks();

        // On a miss this rescans every installed app before looking again. A name that is still
        // unknown falls back to the package name itself.
        if (apps != null && !apps.isEmpty() && apps.get(packageName) != null) {
            return apps.get(packageName);
        } else {
            refresh();
            apps = getSavedPacks();
            return apps != null && !apps.isEmpty() && apps.get(packageName) != null ? apps.get(packageName) : packageName;

        }

    }
}

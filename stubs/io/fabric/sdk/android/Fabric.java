// Stand-in for Fabric, which is not served here: it keeps the kits it is given and logs them; nothing more.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static Fabric singleton;
    private final List<Kit> kits;

    private Fabric(Kit... kits) {
        this.kits = Arrays.asList(kits);
    }

    public static Fabric with(Context context, Kit... kits) {
        singleton = new Fabric(kits);
        for (Kit kit : singleton.kits) {
            Log.i("Fabric", "Initialized kit " + kit.getClass().getSimpleName());
        }
        return singleton;
    }
}

// Stand-in for Fabric, which is not served here: it keeps the kits it is given and logs them; nothing more.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static Fabric singleton;
    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        singleton = new Fabric(kits);
        for (Kit kit : kits) {
            Log.i("Fabric", "Initialized kit " + kit.getClass().getSimpleName());
        }
        return singleton;
    }
}

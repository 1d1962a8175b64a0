// Stand-in for the Crashlytics kit, which is not served here: a kit that Fabric keeps, reporting nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}

// Stand-in for a Fabric kit (Fabric is not served here).
package io.fabric.sdk.android;

public abstract class Kit {
}

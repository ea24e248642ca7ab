// Stand-in for the VirtualApp engine's ClientConfig, not served: "b" is the virtual process id,
// "g" the start parameters of the guest process.
package com.lody.virtual.remote;

import android.os.Bundle;

public class ClientConfig {
    public String packageName;
    public String processName;
    public int b;
    public Bundle g;
}

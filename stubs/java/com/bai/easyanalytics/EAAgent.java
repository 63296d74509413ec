// Stand-in for the analytics service: client data is not sent anywhere.
package com.bai.easyanalytics;

import android.content.Context;

public class EAAgent {
    public static void postClientData(Context context) {}
}

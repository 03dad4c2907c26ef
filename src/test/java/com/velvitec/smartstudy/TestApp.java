package com.velvitec.smartstudy;

import android.app.Application;

/**
 * The application under Robolectric (robolectric.properties). Retrofit picks its platform once per
 * class loader by java.vm.name: on the JVM it calls back on OkHttp's threads, where a screen may not
 * touch its views; as "Dalvik" it calls back on the main looper, as on a device. So tests idle the
 * main looper to receive server answers.
 */
public class TestApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
    }
}

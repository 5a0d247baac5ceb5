/*
 * Starts the stub server before the parent's onCreate, so the sign-in made at launch reaches a
 * running server.
 */
package com.xq.qyad;

import com.xq.stub.StubServer;

/**
 * Robolectric runs the app with this class (its name is ADApplication's with "Test" before it): the
 * stub server is up, in its first state, before ADApplication signs the device in.
 */
public class TestADApplication extends ADApplication {
    @Override
    public void onCreate() {
        StubServer.start();
        super.onCreate();
    }
}

/*
 * A Process shadow for tests that enable it through @Config(shadows = ...). Only killProcess
 * differs from the default ShadowProcess, and it records the pid before throwing, so
 * ShadowProcess.wasKilled(pid) still holds.
 */
package org.cocos2dx.lua;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * Records the kill, then throws so that exit() never reaches System.exit, which would end the
 * test JVM.
 */
@Implements(Process.class)
public class ShadowExitProcess extends ShadowProcess {

    @Implementation
    protected static void killProcess(int pid) {
        ShadowProcess.killProcess(pid);
        throw new SecurityException("killProcess " + pid);
    }
}

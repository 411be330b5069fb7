package com.yourname.endlesscaverns;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Applies the mixins before test discovery loads any of their targets, as the host's start does first. */
public class MixinStart implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        standin.MixinService.start();
    }
}

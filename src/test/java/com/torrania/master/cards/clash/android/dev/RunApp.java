package com.torrania.master.cards.clash.android.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start: runs LaunchApp under Robolectric and exits with its outcome.
 * System properties: app.uri (deep link to start with, optional), app.script (file of engine calls, or - for standard input).
 */
public class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(LaunchApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

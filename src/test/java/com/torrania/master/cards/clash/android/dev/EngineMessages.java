package com.torrania.master.cards.clash.android.dev;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** For the tests: keeps what the engine stand-in prints (one "UnitySendMessage OBJECT METHOD ARG" line a message). */
public final class EngineMessages {
    private static ByteArrayOutputStream captured;
    private static PrintStream console;

    private EngineMessages() {
    }

    public static void capture() {
        captured = new ByteArrayOutputStream();
        if (console != null) {
            return;
        }
        console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                captured.write(b);
                console.write(b);
            }
        }, true));
    }

    /** ARG of the latest message METHOD to the Launcher object, or null. */
    public static String last(String method) {
        String arg = null;
        for (String message : all()) {
            if (message.startsWith(method + " ")) {
                arg = message.substring(method.length() + 1);
            }
        }
        return arg;
    }

    /** "METHOD ARG" of each message to the game object OBJECT so far (e.g. the chat's), oldest first. */
    public static List<String> all(String object) {
        List<String> messages = new ArrayList<>();
        String prefix = "UnitySendMessage " + object + " ";
        String text = captured.toString(StandardCharsets.UTF_8);
        // Only whole lines: the engine stand-in's line may still be being written by another thread.
        for (String line : text.substring(0, text.lastIndexOf('\n') + 1).split("\n")) {
            if (line.startsWith(prefix)) {
                messages.add(line.substring(prefix.length()));
            }
        }
        return messages;
    }

    /** "METHOD ARG" of each message to the Launcher object so far, oldest first. */
    public static List<String> all() {
        return all("Launcher");
    }
}

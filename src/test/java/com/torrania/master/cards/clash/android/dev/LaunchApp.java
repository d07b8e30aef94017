package com.torrania.master.cards.clash.android.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, not a test of the suite (its name matches no surefire include): starts the app as
 * Android would (the Application, then the activity of the launcher intent, or of the deep link
 * in app.uri), then does the engine's part. Each input line is a static call as the engine's
 * scripts make them, run on the main thread:
 *   AndroidManager.addLocalPush 60 "Title" "Sub" "Text" "p1" ""
 * with literal arguments, @activity for the current activity and @engine for an engine callback
 * object (an interface whose calls are printed); its return value is printed.
 *   wait MS            advance the clock, the main looper and the frames by MS and let background work finish
 *   screenshot FILE    save a PNG of the screen (the activity's window, its dialogs and pop-ups)
 *   views              print the window's view tree
 *   tap VIEW           click a shown view: an id name (alritra_chat_ui_img_send), id name:N for its Nth
 *                      shown copy (a list row's), or "a text" for the view showing it (a view that takes no
 *                      click: its clickable parent)
 *   longtap VIEW       long-click it
 *   type VIEW "text"   put the text into a shown text field, as typing does
 *                      (tap, longtap and type look in the top-most window first: dialogs and pop-ups too)
 *   pick FILE          answer the activity last started for a result (the album) with the file picked
 *   back               press the back key
 * Each message that the engine gets is printed by the engine stand-in (UnitySendMessage ...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    private static final String[] PACKAGES = {
            "com.torrania.master.cards.clash.android.common.",
            "com.torrania.master.cards.clash.android.sdk.",
            "com.torrania.master.cards.clash.android.Util.",
            "com.torrania.master.cards.clash.android.notify.",
            "com.torrania.master.cards.clash.android.",
            "com.raldarel.kchat.core.",
            "com.raldarel.video.player.",
            "",
    };
    private Activity activity;

    @Test
    public void run() throws Exception {
        System.out.println("Push token server stand-in: " + AppStart.pushServer().url());
        System.out.println("Chat server stand-in: " + AppStart.chatServer().webSocketUrl() + " " + AppStart.chatServer().httpUrl());
        String uri = System.getProperty("app.uri", "");
        activity = AppStart.launch(uri).visible().get();
        System.out.println("Started " + activity.getClass().getName() + (uri.isEmpty() ? "" : " with " + uri));
        printViews(activity.getWindow().getDecorView(), "  ");

        String script = System.getProperty("app.script", "-");
        try (BufferedReader in = new BufferedReader("-".equals(script) || script.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(script))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                try {
                    run(tokens(line));
                } catch (InvocationTargetException e) {
                    System.out.println("!! " + e.getCause());
                    e.getCause().printStackTrace(System.out);
                } catch (Exception e) {
                    System.out.println("!! " + e);
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private void run(List<String> words) throws Exception {
        String command = words.get(0);
        List<String> args = words.subList(1, words.size());
        if (command.equals("wait")) {
            long ms = Long.parseLong(args.get(0));
            View root = activity.getWindow().getDecorView();
            Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
            for (long step = 0; step < ms; step += 20) {
                // a frame each 20 ms: drawing steps what scrolls or slides (Robolectric draws no frames itself)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(20, ms - step)));
                root.draw(frame);
            }
            Thread.sleep(Math.min(ms, 2000));
            shadowOf(Looper.getMainLooper()).idle();
        } else if (command.equals("screenshot")) {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View window : windows()) {
                // each window (the activity's, then dialogs and pop-ups) where its gravity and offsets put it
                Rect frame = new Rect();
                Gravity.apply(((WindowManager.LayoutParams) window.getLayoutParams()).gravity, window.getWidth(), window.getHeight(),
                        new Rect(0, 0, root.getWidth(), root.getHeight()), ((WindowManager.LayoutParams) window.getLayoutParams()).x,
                        ((WindowManager.LayoutParams) window.getLayoutParams()).y, frame);
                // kept on the screen, as the window manager keeps a window that asks for no other
                frame.offset(Math.max(0, Math.min(frame.left, root.getWidth() - frame.width())) - frame.left,
                        Math.max(0, Math.min(frame.top, root.getHeight() - frame.height())) - frame.top);
                canvas.save();
                canvas.translate(frame.left, frame.top);
                window.draw(canvas);
                canvas.restore();
            }
            try (OutputStream out = new FileOutputStream(args.get(0))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + args.get(0));
        } else if (command.equals("views")) {
            for (View window : windows()) {
                printViews(window, "  ");
            }
        } else if (command.equals("tap") || command.equals("longtap") || command.equals("type")) {
            View view = find(args.get(0));
            if (view == null) {
                throw new IllegalArgumentException("no shown view " + args.get(0));
            }
            if (command.equals("type")) {
                ((TextView) view).setText(args.get(1).substring(args.get(1).startsWith("\"") ? 1 : 0));
                if (view instanceof EditText) {
                    ((EditText) view).setSelection(((EditText) view).length()); // the cursor after the typed text
                }
            } else if (command.equals("tap") && view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else if (command.equals("tap") ? !view.performClick() : !view.performLongClick()) {
                System.out.println("(" + idName(view) + " took no " + command + ")");
            }
        } else if (command.equals("pick")) {
            ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(args.get(0)))));
        } else if (command.equals("back")) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            call(command, args);
        }
    }

    /** The shown view that a tap names (see the class comment), or null. */
    private View find(String name) throws Exception {
        List<View> found = new ArrayList<>();
        String text = name.startsWith("\"") ? name.substring(1) : null;
        String[] idAndIndex = name.split(":");
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0 && found.isEmpty(); i--) {
            collect(windows.get(i), text, idAndIndex[0], found); // the top-most window that shows it
        }
        int index = text == null && idAndIndex.length > 1 ? Integer.parseInt(idAndIndex[1]) : 0;
        if (index >= found.size()) {
            return null;
        }
        View view = found.get(index);
        while (!view.isClickable() && !view.isLongClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The root views of the shown windows, bottom-most first: the activity's, then its dialogs and pop-ups. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> shown = new ArrayList<>();
        for (View view : (List<View>) views.get(global)) {
            if (view.isShown()) {
                shown.add(view);
            }
        }
        return shown;
    }

    private static void collect(View view, String text, String id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (text != null ? view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                : view.getId() > 0 && idName(view).equals(id)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, id, found);
            }
        }
    }

    private void call(String target, List<String> args) throws Exception {
        int dot = target.lastIndexOf('.');
        Class<?> cls = findClass(target.substring(0, dot));
        String name = target.substring(dot + 1);
        for (Method method : cls.getMethods()) {
            if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers())
                    || method.getParameterCount() != args.size()) {
                continue;
            }
            Object[] values = new Object[args.size()];
            boolean fits = true;
            for (int i = 0; i < values.length && fits; i++) {
                try {
                    values[i] = convert(args.get(i), method.getParameterTypes()[i]);
                } catch (IllegalArgumentException e) {
                    fits = false;
                }
            }
            if (fits) {
                Object result = method.invoke(null, values);
                if (method.getReturnType() != void.class) {
                    System.out.println("=> " + (result instanceof byte[] ? ((byte[]) result).length + " bytes" : result));
                }
                return;
            }
        }
        throw new NoSuchMethodException(target + " with " + args.size() + " arguments " + args);
    }

    private static Class<?> findClass(String name) throws ClassNotFoundException {
        for (String pkg : PACKAGES) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException e) {
                // next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    private Object convert(String word, Class<?> type) {
        if (word.equals("@activity")) {
            if (type.isInstance(activity)) {
                return activity;
            }
            throw new IllegalArgumentException();
        }
        if (word.equals("@engine") && type.isInterface()) {
            // the engine's own callback object (e.g. the chat's UnityFunCall): prints each call, answers ""
            return java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, values) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? proxy == values[0]
                            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "engine";
                }
                System.out.println("Engine " + method.getName() + " " + java.util.Arrays.toString(values));
                return method.getReturnType() == String.class ? "" : null;
            });
        }
        if (word.equals("null") && !type.isPrimitive()) {
            return null;
        }
        boolean quoted = word.startsWith("\"");
        String text = quoted ? word.substring(1) : word;
        if (type == String.class || type == Object.class || type == CharSequence.class) {
            return text;
        }
        if (quoted) {
            throw new IllegalArgumentException();
        }
        if (type == int.class || type == Integer.class) {
            return Integer.parseInt(text);
        }
        if (type == long.class || type == Long.class) {
            return Long.parseLong(text);
        }
        if (type == float.class || type == Float.class) {
            return Float.parseFloat(text);
        }
        if (type == double.class || type == Double.class) {
            return Double.parseDouble(text);
        }
        if ((type == boolean.class || type == Boolean.class) && (text.equals("true") || text.equals("false"))) {
            return Boolean.parseBoolean(text);
        }
        throw new IllegalArgumentException();
    }

    /** Words split on spaces; "a quoted word" keeps its spaces and \" escapes (a quoted word starts with "). */
    private static List<String> tokens(String line) {
        List<String> words = new ArrayList<>();
        int i = 0;
        while (i < line.length()) {
            char c = line.charAt(i);
            if (c == ' ') {
                i++;
            } else if (c == '"') {
                StringBuilder word = new StringBuilder("\"");
                for (i++; i < line.length() && line.charAt(i) != '"'; i++) {
                    if (line.charAt(i) == '\\' && i + 1 < line.length()) {
                        i++;
                    }
                    word.append(line.charAt(i));
                }
                words.add(word.toString());
                i++;
            } else {
                int end = line.indexOf(' ', i);
                end = end < 0 ? line.length() : end;
                words.add(line.substring(i, end));
                i = end;
            }
        }
        return words;
    }

    private static void printViews(View view, String indent) {
        String id = view.getId() != View.NO_ID && view.getId() > 0 ? " #" + idName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + " [" + view.getWidth() + "x" + view.getHeight() + "]" + (view.getVisibility() == View.VISIBLE ? "" : " hidden"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }
}

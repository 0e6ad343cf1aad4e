package com.quavora.artisan.host;

import android.app.Activity;
import android.content.Intent;
import android.telephony.SmsManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The start command (README, "Start command"): starts the stand-in backend with a data file, runs
 * the app from its launcher activity with the local backend chosen, and follows a file of user
 * steps, printing the screen after each. Not a test (normal test runs skip it):
 * mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsteps=FILE -Dbackend.data=FILE
 * <p>
 * Steps, one a line ("#" at the start or after a blank starts a comment; ${captcha} and ${sms}
 * are the last codes the backend printed): tap TARGET | type FIELD TEXT | back | menu ITEM |
 * dialog BUTTON | wait [MS] | shot FILE.png, where TARGET/FIELD is "#view_id" or a text on screen,
 * ITEM is "#item_id" or a title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LocalBackend.start(System.getProperty("backend.data", "stubs/backend/data.json"), true);
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) backend.close();
    }

    @Test
    public void run() throws Exception {
        String file = System.getProperty("steps");
        List<String> steps = file == null ? Collections.emptyList() : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        Host host = new Host();
        System.out.println("> start");
        host.launch();
        System.out.println(host.describe());
        int n = 0;
        for (String line : steps) {
            line = line.replaceAll("\\s+#(\\s.*)?$", "").trim();
            n++;
            if (line.isEmpty() || line.startsWith("#")) continue;
            line = line.replace("${captcha}", String.valueOf(backend.captcha())).replace("${sms}", String.valueOf(backend.sms()));
            System.out.println("> " + line);
            try {
                step(host, line);
            } catch (Throwable e) {
                System.out.println("  step " + n + " failed: " + String.valueOf(e).split("\n")[0]);
                System.out.println(host.describe());
                throw e;
            }
            System.out.println(host.describe());
        }
    }

    /** An intent with the string / int / boolean extras KEY=VALUE of f[1..]. */
    private static Intent extras(String[] f) {
        Intent extras = new Intent();
        for (int i = 1; i < f.length; i++) {
            String[] kv = f[i].split("=", 2);
            if (kv[1].matches("\".*\"")) extras.putExtra(kv[0], kv[1].substring(1, kv[1].length() - 1));
            else if (kv[1].matches("-?\\d{1,9}")) extras.putExtra(kv[0], Integer.parseInt(kv[1]));
            else if (kv[1].matches("true|false")) extras.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            else extras.putExtra(kv[0], kv[1]);
        }
        return extras;
    }

    private static int bad(String usage) {
        throw new IllegalArgumentException("usage: " + usage);
    }

    private static void step(Host host, String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "tap":
                host.tap(arg);
                break;
            case "type": {
                String[] f = arg.split("\\s+", 2);
                host.type(f[0], f.length > 1 ? f[1] : "");
                break;
            }
            case "back":
                host.back();
                break;
            case "menu":
                host.menu(arg);
                break;
            case "dialog":
                if (host.dialog() == null) throw new AssertionError("no dialog open");
                host.tap(arg);
                break;
            case "wait":
                host.waitFor(arg.isEmpty() ? 1000 : Long.parseLong(arg));
                break;
            case "shot":
                host.screenshot(new File(arg));
                System.out.println("  saved " + new File(arg).getAbsolutePath());
                break;
            case "deny":
                host.denyNext = true;
                break;
            case "open": {
                String[] f = arg.split("\\s+");
                host.open(f[0].startsWith(".") ? "com.quavora.artisan" + f[0] : f[0], extras(f));
                break;
            }
            case "camera":
                host.camera(new File(arg));
                break;
            case "video":
                host.video(new File(arg));
                break;
            case "scan":
                if (arg.startsWith("unread ")) host.scan(arg.substring(7).trim(), false);
                else host.scan(arg.isEmpty() ? null : arg);
                break;
            case "location": {   // location LAT LNG [ADDRESS] [city=CITY] [district=DISTRICT] [adcode=CODE]
                String[] named = arg.split("\\s+(?=(?:city|district|adcode)=)");
                Map<String, String> area = new LinkedHashMap<>();
                for (int i = 1; i < named.length; i++) area.put(named[i].substring(0, named[i].indexOf('=')), named[i].substring(named[i].indexOf('=') + 1).trim());
                String[] f = named[0].split("\\s+", 3);
                host.location(Double.parseDouble(f[0]), Double.parseDouble(f[1]), f.length > 2 ? f[2] : null, area.get("city"), area.get("district"), area.get("adcode"));
                break;
            }
            case "push": {
                String[] f = arg.split("\\s+(?=\\w+=)");
                Map<String, String> fields = new LinkedHashMap<>();
                for (int i = 1; i < f.length; i++) fields.put(f[i].substring(0, f[i].indexOf('=')), f[i].substring(f[i].indexOf('=') + 1));
                host.push(f[0], fields);
                break;
            }
            case "js": {
                String[] f = arg.split("\\s+");
                String[] target = f[0].split("\\.", 2);
                host.js(target[0], target[1], Arrays.copyOfRange(f, 1, f.length));
                break;
            }
            case "broadcast": {
                String[] f = arg.split("\\s+");
                host.broadcast(extras(f).setAction(f[0]));
                break;
            }
            case "grant":
                org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(arg.split("\\s+"));
                System.out.println("  host| permission granted in the settings: " + arg);
                break;
            case "jobs":
                host.jobs();
                break;
            case "sms":
                host.sms(arg.equals("sent") ? Activity.RESULT_OK : arg.startsWith("failed") ? arg.matches("failed\\s+-?\\d+")
                        ? Integer.parseInt(arg.split("\\s+")[1]) : SmsManager.RESULT_ERROR_GENERIC_FAILURE : bad("sms sent|failed [CODE]"));
                break;
            case "put": {
                String[] f = arg.split("\\s+");
                System.out.println("  host| put " + (f.length > 1 ? host.put(new File(f[0]), f[1]) : host.put(new File(f[0]))));
                break;
            }
            case "draw":
                host.draw(arg);
                break;
            case "hold":
                host.hold(arg);
                break;
            case "scroll":
                host.scroll(arg);
                break;
            case "pull":
                host.pull(arg);
                break;
            case "wheel": {   // wheel TARGET VALUE
                String[] f = arg.split("\\s+", 2);
                host.wheel(f[0], f.length > 1 ? f[1] : "");
                break;
            }
            case "call": {   // call [in] NUMBER [SECONDS]
                String[] f = arg.replaceFirst("^in\\s+", "").split("\\s+");
                host.call(f[0], !arg.startsWith("in "), f.length > 1 ? Long.parseLong(f[1]) : 0);
                break;
            }
            case "qr":   // the customer's phone scans the QR code the view shows and opens its link
                host.scanQr(arg);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + w[0]);
        }
    }
}

package com.quavora.artisan.host;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend (stubs/backend/*.java, compiled under target) as a subprocess on its fixed ports of a
 * loopback address (system property backend.ip, default 127.0.0.1; LocalApp gives the app the
 * same address), started with a data file; its output lines are kept (captcha and SMS codes are
 * printed there).
 */
public class LocalBackend implements Closeable {
    private final Process process;
    private final List<String> lines = new ArrayList<>();

    private LocalBackend(Process process, boolean echo) {
        this.process = process;
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    synchronized (lines) {
                        lines.add(line);
                        lines.notifyAll();
                    }
                    if (echo) System.out.println("  backend| " + line);
                }
            } catch (Exception ignored) {
            }
        }, "backend-output");
        reader.setDaemon(true);
        reader.start();
    }

    /** Starts the backend and waits for "backend ready". */
    public static LocalBackend start(String dataFile, boolean echo) throws Exception {
        String gson = System.getProperty("gson.jar", System.getProperty("user.home")
                + "/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar") + File.pathSeparator   // and zxing core: acceptance QR codes
                + System.getProperty("zxing.jar", System.getProperty("user.home") + "/.m2/repository/com/google/zxing/core/3.4.1/core-3.4.1.jar");
        String bin = System.getProperty("java.home") + File.separator + "bin" + File.separator;
        compile(bin, gson);
        Process p = new ProcessBuilder(bin + "java", "-cp", gson + File.pathSeparator + classes, "Backend", dataFile, "--host=" + ip())
                .redirectErrorStream(true).start();
        LocalBackend backend = new LocalBackend(p, echo);
        long end = System.currentTimeMillis() + 60000;
        synchronized (backend.lines) {
            while (!backend.lines.contains("backend ready")) {
                if (!p.isAlive() || System.currentTimeMillis() > end) {
                    backend.close();
                    throw new IllegalStateException("backend did not start: " + backend.lines);
                }
                backend.lines.wait(200);
            }
        }
        return backend;
    }

    private static boolean compiled;

    /** Where this test JVM compiled the backend (its own folder: test JVMs may run side by side). */
    private static String classes;

    /** Compiles stubs/backend/*.java into a folder under target, once per run. */
    private static synchronized void compile(String bin, String gson) throws Exception {
        if (compiled) return;
        new File("target").mkdirs();
        classes = java.nio.file.Files.createTempDirectory(new File("target").toPath(), "backend").toString();
        List<String> cmd = new ArrayList<>(List.of(bin + "javac", "-nowarn", "-encoding", "UTF-8", "-cp", gson, "-d", classes));
        for (File f : new File("stubs/backend").listFiles()) if (f.getName().endsWith(".java")) cmd.add(f.getPath());
        Process javac = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(javac.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (javac.waitFor() != 0) throw new IllegalStateException("backend does not compile:\n" + out);
        compiled = true;
    }

    /** The loopback address of the backend and of the app's IP setting. */
    public static String ip() {
        return System.getProperty("backend.ip", "127.0.0.1");
    }

    /** Group 1 of the last output line matching the pattern, or null. */
    public String last(String regex) {
        Pattern pattern = Pattern.compile(regex);
        synchronized (lines) {
            for (int i = lines.size() - 1; i >= 0; i--) {
                Matcher m = pattern.matcher(lines.get(i));
                if (m.matches()) return m.group(1);
            }
        }
        return null;
    }

    /** The last image captcha code handed out. */
    public String captcha() {
        return last("captcha \\S+ = (\\S+)");
    }

    /** The last SMS code sent (to any number). */
    public String sms() {
        return last("SMS to \\d+: (\\S+)");
    }

    @Override
    public void close() {
        process.destroy();
        try {
            if (!process.waitFor(10, TimeUnit.SECONDS)) process.destroyForcibly().waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

package com.quavora.artisan.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.Service;
import android.content.Context;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.location.Address;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.android.material.navigation.NavigationView;
import com.android.internal.telephony.ISms;
import com.otaliastudios.cameraview.PictureResult;
import com.quavora.common.router.IntentIntegrator;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the system does for the app on a device, under Robolectric: it starts the activities and
 * services the app asks for (resolved through the PackageManager from the manifest), keeps the
 * activity stack (launch modes, finish, results), runs the main looper and waits for the app's
 * network calls; and it lets a user tap, type, go back, pick menu items and look at the screen.
 */
public class Host {
    /** Stack frames of a thread that is doing network or image work for the app. */
    private static final String[] BUSY = {"okhttp3.RealCall$AsyncCall.execute", "okhttp3.RealCall.execute",
            "com.android.volley.toolbox.BasicNetwork.performRequest", "com.bumptech.glide.load.engine.DecodeJob.run",
            "io.reactivex.internal.schedulers.ScheduledRunnable.run", "io.reactivex.internal.schedulers.ScheduledDirectTask.call",
            "com.quavora.common.file.FileUploaderThread.run", "com.quavora.common.file.JDFileUploadThread.run"};

    static class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry caller;
        final int requestCode;
        /** The intent as the caller started it (before it was resolved to a class). */
        final Intent asked;
        boolean resumed = true;

        Entry(ActivityController<? extends Activity> controller, Entry caller, int requestCode, Intent asked) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
            this.asked = asked;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private static final Duration FRAME = Duration.ofMillis(16);

    public final List<Entry> stack = new ArrayList<>();
    /** Every activity class started so far, in order. */
    public final List<Class<?>> history = new ArrayList<>();
    private final Map<String, Service> services = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();

    public Host() {
        ShadowChoreographer.setPaused(true);   // frames only when the clock moves (settle, waitFor)
        Pending.install();
        ComponentName gallery = new ComponentName(app, Gallery.class);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);   // a phone: it sends SMS
        pm.setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setIsSmsCapable(true);
        ShadowSmsManager.setDefaultSmsSubscriptionId(1);
        // The SMS service (Robolectric has none): answers with defaults; ShadowSmsManager records the sends.
        ReflectionHelpers.setStaticField(TelephonyManager.class, "sServiceHandleCacheEnabled", true);
        ReflectionHelpers.setStaticField(TelephonyManager.class, "sISms", ReflectionHelpers.createNullProxy(ISms.class));
        pm.addActivityIfNotPresent(gallery);
        for (String action : new String[]{Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, MediaStore.ACTION_PICK_IMAGES}) {
            IntentFilter byType = new IntentFilter(action);
            byType.addCategory(Intent.CATEGORY_DEFAULT);
            try {
                byType.addDataType("image/*");
                byType.addDataType("video/*");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new IllegalStateException(e);
            }
            pm.addIntentFilterForActivity(gallery, byType);
        }
        IntentFilter byUri = new IntentFilter(Intent.ACTION_PICK);
        byUri.addCategory(Intent.CATEGORY_DEFAULT);
        byUri.addDataScheme("content");
        byUri.addDataAuthority(MediaStore.AUTHORITY, null);
        pm.addIntentFilterForActivity(gallery, byUri);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(CallLogs.class, CallLog.AUTHORITY);
        installCameras();
        installWeChat(pm);
        DeviceGeocoder.here = null;   // nowhere until a location step
    }

    /** The phone's back and front cameras, as the camera API lists them, filming 1080p (the otaliastudios CameraView's engine opens them). */
    private static void installCameras() {
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = facing;
            camera.orientation = facing == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270;
            ShadowCamera.addCameraInfo(facing, camera);
            for (int quality : new int[]{CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH, CamcorderProfile.QUALITY_1080P}) {
                ShadowCamcorderProfile.addProfile(facing, quality, ShadowCamcorderProfile.createProfile(30, quality, MediaRecorder.OutputFormat.MPEG_4,
                        MediaRecorder.VideoEncoder.H264, 17000000, 30, 1920, 1080, MediaRecorder.AudioEncoder.AAC, 96000, 48000, 2));
            }
        }
    }

    /**
     * The phone has WeChat (com.tencent.mm): signed with the certificate that the served WeChat SDK
     * checks (read from the SDK), announcing the newest open-SDK level that the SDK knows of, with
     * its launcher screen and the provider that takes the SDK's requests, both outside the app.
     */
    private static void installWeChat(ShadowPackageManager pm) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        int newest = 0;
        try (InputStream sdk = WXAPIFactory.class.getResourceAsStream("WXApiImplComm.class")) {
            for (Field level : com.tencent.mm.opensdk.constants.Build.class.getFields()) {
                if (level.getType() == int.class) newest = Math.max(newest, level.getInt(null));
            }
            Matcher certificate = Pattern.compile("308202[0-9a-f]{200,}").matcher(new String(sdk.readAllBytes(), StandardCharsets.ISO_8859_1));
            if (!certificate.find()) throw new IllegalStateException("no WeChat certificate in the WeChat SDK");
            weChat.signatures = new Signature[]{new Signature(certificate.group())};
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", newest);
        pm.installPackage(weChat);
        ComponentName launcher = new ComponentName(weChat.packageName, "com.tencent.mm.ui.LauncherUI");
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addActivityIfNotPresent(launcher);
        pm.addIntentFilterForActivity(launcher, main);
        Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
    }

    /** WeChat's provider for the SDK's requests (e.g. openCustomerServiceChat): each request is printed as outside. */
    public static class WeChat extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            System.out.println("  outside: " + uri + " " + java.util.Arrays.toString(args));
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** Puts a copy of a file of this machine into the device's storage (DCIM/Camera), as the newest. */
    public File put(File file) throws Exception {
        return put(file, new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera"));
    }

    /** Puts a copy of a file of this machine into the app's own external files (e.g. Movies, where its downloads go). */
    public File put(File file, String appDir) throws Exception {
        return put(file, app.getExternalFilesDir(appDir));
    }

    private File put(File file, File dir) throws Exception {
        dir.mkdirs();
        File copy = new File(dir, file.getName());
        Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        copy.setLastModified(System.currentTimeMillis());
        return copy;
    }

    /**
     * The camera of the open camera screen takes this picture (re-encoded as the JPEG a camera
     * gives): the otaliastudios CameraView hands it to its listeners as after a snapshot (its engine
     * can't open a camera here); the Google CameraView stand-in sees it and takes it.
     */
    public void camera(File picture) throws Exception {
        byte[] bytes = Files.readAllBytes(picture.toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) throw new IllegalArgumentException("not a picture: " + picture);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        List<View> all = new ArrayList<>();
        views(top().getWindow().getDecorView(), all, false);
        for (View v : all) {
            if (v instanceof com.otaliastudios.cameraview.CameraView) {
                Constructor<PictureResult.Stub> make = PictureResult.Stub.class.getDeclaredConstructor();
                make.setAccessible(true);
                PictureResult.Stub stub = make.newInstance();
                stub.data = jpeg.toByteArray();
                stub.isSnapshot = true;
                stub.size = new Size(bitmap.getWidth(), bitmap.getHeight());
                stub.facing = ((com.otaliastudios.cameraview.CameraView) v).getFacing();
                stub.format = PictureFormat.JPEG;
                VideoCameraView.dispatch((com.otaliastudios.cameraview.CameraView) v, "dispatchOnPictureTaken", stub);
                settle();
                return;
            }
            if (v instanceof com.google.android.cameraview.CameraView) {
                com.google.android.cameraview.CameraView.scene = jpeg.toByteArray();
                ((com.google.android.cameraview.CameraView) v).takePicture();
                settle();
                return;
            }
        }
        throw new AssertionError("no camera on screen");
    }

    /** The camera films this clip: a recording that the app stops now or later is this file. */
    public void video(File clip) {
        if (!clip.isFile()) throw new IllegalArgumentException("no clip: " + clip);
        VideoCameraView.clip = clip;
    }

    /** The device is at LAT, LNG (ADDRESS, if given, is what the geocoder says of it), in no known city or district. */
    public void location(double lat, double lng, String address) {
        location(lat, lng, address, null, null, null);
    }

    /**
     * The device is at LAT, LNG (ADDRESS, if given, is what the geocoder says of it, in CITY,
     * DISTRICT with that area code, as Baidu's reverse geocode gives them): the Baidu location
     * stand-in reports that fix, Android's LocationManager has it from GPS (location on).
     */
    public void location(double lat, double lng, String address, String city, String district, String adCode) {
        BDLocation bd = new BDLocation();
        bd.setLatitude(lat);
        bd.setLongitude(lng);
        bd.setAddrStr(address);
        bd.setCity(city);
        bd.setDistrict(district);
        bd.setAdCode(adCode);
        LocationClient.setLastKnownLocation(bd);
        if (address != null) {
            Address a = new Address(Locale.getDefault());
            a.setAddressLine(0, address);
            a.setLocality(city);
            a.setSubLocality(district);
            a.setLatitude(lat);
            a.setLongitude(lng);
            DeviceGeocoder.here = a;
        }
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setTime(ShadowSystem.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        lm.simulateLocation(fix);
        settle();
    }

    /**
     * The push service delivers a push to the app's receivers (the Aliyun stand-in's broadcast):
     * KIND is the stand-in's action (notification, notification_in_app, message, notification_opened,
     * ...); title, summary, messageId, content, openActivity, openUrl and openType go as themselves,
     * every other KEY=VALUE into the extra map.
     */
    public void push(String kind, Map<String, String> fields) {
        Intent push = new Intent("com.alibaba.push.standin." + kind.toUpperCase(Locale.ROOT)).setPackage(app.getPackageName());
        Bundle extraMap = new Bundle();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (f.getKey().equals("openType")) push.putExtra(f.getKey(), Integer.parseInt(f.getValue()));
            else if (f.getKey().matches("title|summary|messageId|content|openActivity|openUrl")) push.putExtra(f.getKey(), f.getValue());
            else extraMap.putString(f.getKey(), f.getValue());
        }
        app.sendBroadcast(push.putExtra("extraMap", extraMap));
        settle();
    }

    /**
     * The page in the open screen's WebView calls METHOD of the bridge object NAME with these
     * (string) arguments, on the WebView's bridge thread as a page's call runs.
     */
    public void js(String name, String method, String... args) throws Exception {
        List<View> all = new ArrayList<>();
        views(top().getWindow().getDecorView(), all, false);
        Object bridge = null;
        for (View v : all) if (v instanceof WebView) bridge = shadowOf((WebView) v).getJavascriptInterface(name);
        if (bridge == null) throw new AssertionError("no JS bridge " + name + " on screen");
        Method m = null;
        for (Method c : bridge.getClass().getMethods()) {
            if (c.getName().equals(method) && c.getParameterCount() == args.length && c.isAnnotationPresent(JavascriptInterface.class)) m = c;
        }
        if (m == null) throw new AssertionError("no bridge method " + method + " taking " + args.length + " arguments");
        Method call = m;
        Object target = bridge;
        Throwable[] failed = new Throwable[1];
        Thread page = new Thread(() -> {
            try {
                call.invoke(target, (Object[]) args);
            } catch (Throwable t) {
                failed[0] = t;
            }
        }, "JavaBridge");
        page.start();
        page.join();
        if (failed[0] != null) throw new IllegalStateException("the bridge call threw", failed[0]);
        settle();
    }

    /** The system sends a broadcast (e.g. BOOT_COMPLETED) to the app's receivers. */
    public void broadcast(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        settle();
    }

    /** The JobScheduler runs every job the app scheduled now (onStartJob of its JobService). */
    public void jobs() throws Exception {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler.getAllPendingJobs().isEmpty()) throw new AssertionError("no job scheduled");
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            System.out.println("  host| job " + job.getId() + " runs " + job.getService().getClassName());
            JobService service = Robolectric.buildService(load(job.getService().getClassName(), JobService.class)).create().get();
            service.onStartJob(parameters(job));
            settle();
        }
    }

    /** JobParameters as the system makes them (hidden constructor): the job's id and extras, all else unset. */
    private static JobParameters parameters(JobInfo job) throws Exception {
        Constructor<?> make = null;
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            if (make == null || c.getParameterCount() > make.getParameterCount()) make = c;
        }
        Class<?>[] types = make.getParameterTypes();
        Object[] values = new Object[types.length];
        boolean idSet = false;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) {
                values[i] = idSet ? 0 : job.getId();
                idSet = true;
            } else if (types[i] == boolean.class) {
                values[i] = false;
            } else if (types[i] == PersistableBundle.class) {
                values[i] = job.getExtras();
            } else if (types[i] == Bundle.class) {
                values[i] = job.getTransientExtras();
            }
        }
        make.setAccessible(true);
        return (JobParameters) make.newInstance(values);
    }

    /**
     * The phone reports the app's last SMS (the one sent with sent-report PendingIntents) as sent
     * (code -1, RESULT_OK) or failed with this code: each sent-report goes out with that result code.
     */
    public void sms(int code) throws Exception {
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        ShadowSmsManager.TextMultipartParams last = sms.getLastSentMultipartTextMessageParams();
        if (last == null || last.getSentIntents() == null) throw new AssertionError("no SMS sent with reports");
        System.out.println("  host| SMS to " + last.getDestinationAddress() + " \"" + String.join("", last.getParts()) + "\": "
                + (code == Activity.RESULT_OK ? "sent" : "failed, code " + code));
        sms.clearLastSentMultipartTextMessageParams();
        for (PendingIntent report : last.getSentIntents()) {
            app.sendOrderedBroadcast(new Intent(shadowOf(report).getSavedIntent()), null, null, null, code, null, null);
        }
        settle();
    }

    /**
     * The phone's gallery (system photo picker): answers ACTION_PICK / ACTION_GET_CONTENT /
     * ACTION_PICK_IMAGES for pictures or videos with the files of the device's storage, listed and
     * picked as in the Boxing stand-in; returns content://media URIs (ClipData when several).
     */
    public static class Gallery extends BoxingActivity {
        private boolean video;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            Intent in = getIntent();
            video = String.valueOf(in.getType()).startsWith("video") || String.valueOf(in.getData()).contains("/video/");
            if (video) kind = "视频";
            max = MediaStore.ACTION_PICK_IMAGES.equals(in.getAction()) ? in.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 1)
                    : in.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false) ? 99 : 1;
            super.onCreate(savedInstanceState);
        }

        @Override
        protected boolean accepts(String name) {
            return video ? name.matches(".*\\.(mp4|3gp|mkv|webm|mov)") : super.accepts(name);
        }

        @Override
        protected void deliver() {
            Intent result = new Intent();
            for (File f : picked) {
                Media.files.add(f);
                Uri uri = Uri.parse("content://" + MediaStore.AUTHORITY + "/external/" + (video ? "video" : "images") + "/media/" + Media.files.size());
                if (picked.size() == 1) result.setData(uri);
                else if (result.getClipData() == null) result.setClipData(ClipData.newRawUri(null, uri));
                else result.getClipData().addItem(new ClipData.Item(uri));
            }
            setResult(RESULT_OK, result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            finish();
        }
    }

    /** The phone's media store, for the gallery's URIs: _id, _data, _display_name, _size, mime_type; opens the file. */
    public static class Media extends ContentProvider {
        static final List<File> files = new ArrayList<>();

        private static File file(Uri uri, String selection) {
            String id = selection != null && selection.matches("_id\\s*=\\s*\\d+") ? selection.replaceAll("\\D", "") : uri.getLastPathSegment();
            int i = id != null && id.matches("\\d+") ? Integer.parseInt(id) - 1 : -1;
            return i >= 0 && i < files.size() ? files.get(i) : null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "_size", "mime_type"});
            File f = file(uri, selection);
            if (f != null) c.addRow(new Object[]{files.indexOf(f) + 1, f.getAbsolutePath(), f.getName(), f.length(), getType(uri)});
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File f = file(uri, null);
            if (f == null) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return uri.getPath().contains("/video/") ? "video/*" : "image/*";
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone's call log: a table of calls (_id, number, date, duration, type, name) that queries select from. */
    public static class CallLogs extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER, type INTEGER, name TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return db.query("calls", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("calls", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("calls", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("calls", values, selection, args);
        }
    }

    /** Starts the activity that the manifest names MAIN/LAUNCHER and lets it settle. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /**
     * Runs the main looper, starts/finishes what the app asked for, until nothing is left to do:
     * the main looper is idle and none of the work the app handed to its background workers is
     * pending (Pending) or running. Time stands still except for two frames (layout, drawing) after
     * each piece of work; only waitFor lets more time pass.
     */
    public void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20000;
        int frames = 0, pending = Pending.count();
        while (System.currentTimeMillis() < end) {
            boolean worked = !main.isIdle();
            main.idle();
            worked |= startRequested() | removeFinished() | heldByBarrier();   // a worker's answer behind a layout: the next frame lets it in
            int now = Pending.count();
            worked |= now < pending;   // a worker has ended: its answer (run perhaps within the last frame) gets its two frames
            pending = now;
            if (worked) frames = 0;
            if (frames < 2) {
                main.idleFor(FRAME);
                slideDrawers();
                frames++;
            } else if (!worked && now == 0 && !busy() && main.isIdle()) {   // what a worker posts comes before its end
                return;
            } else if (!worked) {
                sleep(5);
            }
        }
    }

    /** Whether the main queue holds a message due now behind a sync barrier (a layout waiting for its frame). */
    private static boolean heldByBarrier() {
        android.os.MessageQueue q = Looper.getMainLooper().getQueue();
        synchronized (q) {
            android.os.Message m = ReflectionHelpers.getField(q, "mMessages");
            if (m == null || m.getTarget() != null) return false;
            for (; m != null; m = ReflectionHelpers.getField(m, "next")) if (m.getTarget() != null && m.getWhen() <= SystemClock.uptimeMillis()) return true;
        }
        return false;
    }

    /** What a drawn frame moves on: a sliding drawer or page (DrawerLayout, ViewPager slide in computeScroll, which drawing calls). */
    private void slideDrawers() {
        for (View root : roots()) {
            List<View> all = new ArrayList<>();
            views(root, all, true);
            for (View v : all) if (v instanceof DrawerLayout || v instanceof ViewPager) v.computeScroll();
        }
    }

    /** Lets ms of (Robolectric) time pass, in slices, settling after each. */
    public void waitFor(long ms) {
        for (long t = 0; t < ms; t += 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(250, ms - t)));
            settle();
        }
    }

    private static boolean busy() {
        for (StackTraceElement[] trace : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : trace) {
                String frame = e.getClassName() + "." + e.getMethodName();
                for (String b : BUSY) if (frame.equals(b)) return true;
            }
        }
        return false;
    }

    private boolean startRequested() {
        boolean any = false;
        ShadowActivity.IntentForResult next;
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) started.add(0, next);   // newest first
        for (ShadowActivity.IntentForResult s : started) {
            start(s.intent, s.requestCode);
            any = true;
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            String name = service.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(load(name, Service.class), service).create().get());
            }
            System.out.println("  host| service started: " + name);
            services.get(name).onStartCommand(service, 0, 1);
            any = true;
        }
        return any;
    }

    /** Starts an activity by class name as the system would (for screens nothing in the app starts). */
    public void open(String className, Intent extras) {
        app.startActivity(extras.setClassName(app, className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
    }

    /** Whether the next runtime permission request is denied (then granted again). */
    public boolean denyNext;

    private void start(Intent intent, int requestCode) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            answerPermissions(intent, requestCode);
            return;
        }
        if (IntentIntegrator.ACTION.equals(intent.getAction())) {
            scanCaller = top();
            scanIntent = intent;
            System.out.println("  host| scanner open (step: scan TEXT)");
            return;
        }
        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (ri == null || !app.getPackageName().equals(ri.activityInfo.packageName)) {   // another app's (WeChat's) or none
            System.out.println("  outside: " + intent.getAction() + " " + (intent.getData() != null ? intent.getData()
                    : intent.getExtras() != null ? intent.getExtras() : intent.getComponent() != null ? intent.getComponent().getClassName() : ""));
            return;
        }
        ActivityInfo info = ri.activityInfo;
        Class<? extends Activity> cls = load(info.name, Activity.class);
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        int existing = -1;
        for (int i = 0; i < stack.size(); i++) if (stack.get(i).activity().getClass() == cls) existing = i;
        if (clearTop && existing >= 0) {
            while (stack.size() > existing + 1) close(stack.size() - 1, false);
            if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK && !singleTop) close(existing, false);
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && top.activity().getClass() == cls && (singleTop || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)) {
            if (top.resumed) top.controller.pause();
            top.controller.newIntent(intent);
            resume(top);
            return;
        }
        if (top != null && top.resumed) {
            top.controller.pause().stop();
            top.resumed = false;
        }
        history.add(cls);
        stack.add(new Entry(Robolectric.buildActivity(cls, new Intent(intent).setClassName(app, info.name)).setup(), top, requestCode, intent));
    }

    private Activity scanCaller;
    private Intent scanIntent;

    /**
     * The scanner app that the app's scan intent opened reads this code (null: the user backs out):
     * it returns SCAN_RESULT, and SCAN_RESULT_IMAGE_PATH (a saved picture of the code) when asked
     * for; a code not matching the intent's SCAN_BARCODE_REGEX is not taken (it scans on).
     */
    public void scan(String text) throws Exception {
        scan(text, true);
    }

    /** As scan, but the code can't be read (decoded false): the scanner returns only its picture of the code, which shows text. */
    public void scan(String text, boolean decoded) throws Exception {
        if (scanCaller == null) throw new AssertionError("no scanner open");
        String regex = scanIntent.getStringExtra(IntentIntegrator.BARCODE_REGEX);
        if (decoded && text != null && regex != null && !regex.isEmpty() && !text.matches(regex)) {
            System.out.println("  host| scanner: " + text + " does not match " + regex + ", still scanning");
            return;
        }
        Intent data = null;
        if (text != null) {
            data = new Intent(IntentIntegrator.ACTION);
            if (decoded) data.putExtra(IntentIntegrator.RESULT, text);
            if (!decoded || scanIntent.getBooleanExtra(IntentIntegrator.BARCODE_IMAGE_ENABLED, false)) {
                Bitmap code = Bitmap.createBitmap(400, 120, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(code);
                canvas.drawColor(Color.WHITE);
                Paint paint = new Paint();
                paint.setTextSize(32);
                canvas.drawText(text, 20, 70, paint);
                File png = new File(app.getExternalCacheDir(), "barcode" + System.currentTimeMillis() + ".png");
                try (OutputStream out = new FileOutputStream(png)) {
                    code.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                data.putExtra(IntentIntegrator.RESULT_IMAGE_PATH, png.getAbsolutePath());
            }
        }
        Activity caller = scanCaller;
        scanCaller = null;
        shadowOf(caller).receiveResult(scanIntent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        settle();
    }

    /** The user answers the system's permission dialog: granted, or denied once after denyNext. */
    private void answerPermissions(Intent intent, int requestCode) {
        String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, denyNext ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED);
        if (denyNext) shadowOf(app).denyPermissions(names);
        else shadowOf(app).grantPermissions(names);
        System.out.println("  host| permission " + (denyNext ? "denied: " : "granted: ") + String.join(", ", names));
        denyNext = false;
        if (top() == null) return;
        // as the system answers: the activity, or its fragment that asked, also learns that its request has ended
        shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    private static <T> Class<? extends T> load(String name, Class<T> type) {
        try {
            return Class.forName(name).asSubclass(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the manifest names a missing class: " + name, e);
        }
    }

    private void resume(Entry e) {
        if (!e.resumed) {
            e.controller.restart().resume();
            e.resumed = true;
        }
    }

    private boolean removeFinished() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).activity().isFinishing()) {
                close(i, true);
                any = true;
            }
        }
        return any;
    }

    /** Ends the activity at index i: its result goes to its caller, the one below comes back. */
    private void close(int i, boolean finished) {
        Entry e = stack.remove(i);
        if (e.resumed) e.controller.pause();
        ShadowActivity s = shadowOf(e.activity());
        if (finished && s.getResultIntent() != null) {
            System.out.println("  host| " + e.activity().getClass().getSimpleName() + " returns " + s.getResultCode() + " " + s.getResultIntent().getExtras());
        }
        if (e.caller != null && e.requestCode >= 0 && stack.contains(e.caller) && finished) {
            shadowOf(e.caller.activity()).receiveResult(e.asked, s.getResultCode(), s.getResultIntent());
        }
        if (i == stack.size() && !stack.isEmpty()) resume(stack.get(stack.size() - 1));
        if (e.resumed) e.controller.stop();
        e.controller.destroy();
    }

    /** The open dialog of the foreground activity, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c == top()) return d;
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (dialog() != null) roots.add(dialog().getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** v and its descendants; only the shown ones if shownOnly. */
    private static void views(View v, List<View> out, boolean shownOnly) {
        if (shownOnly && !v.isShown()) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out, shownOnly);
        }
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** "#name" = a view id, anything else = a view's text (exact, else contained); open dialog first. */
    public View find(String target) {
        // An answer that a loaded machine delivers late is still looked for, for up to 10 s (real time).
        for (long end = System.currentTimeMillis() + 10000; ; sleep(100), settle()) {
            View v = findNow(target);
            if (v != null) return v;
            if (System.currentTimeMillis() > end) throw new AssertionError("no view " + target + " on screen\n" + describe());
        }
    }

    private View findNow(String target) {
        int nth = target.matches("#\\w+:\\d+") ? Integer.parseInt(target.substring(target.indexOf(':') + 1)) : 1;
        if (nth > 1 || target.matches("#\\w+:\\d+")) target = target.substring(0, target.indexOf(':'));
        for (boolean exact : new boolean[]{true, false}) {
            for (View root : roots()) {
                List<View> all = new ArrayList<>();
                views(root, all, true);
                for (View v : all) {
                    if ((target.startsWith("#") ? exact && v.getId() == id(target.substring(1))
                            : v instanceof TextView ? (exact ? ((TextView) v).getText().toString().trim().equals(target)
                            : ((TextView) v).getText().toString().contains(target))
                            : exact && target.contentEquals(String.valueOf(v.getContentDescription()))) && --nth == 0) return v;
                }
            }
        }
        return null;
    }

    public void tap(String target) {
        View v = find(target);
        if (outside(v, target)) return;
        AdapterView<?> list = listOf(v);
        if (list != null) {   // a row of a list (or of a list dialog): the list hands the tap on
            View row = rowOf(v);
            reach(row, target);
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            reach(v, target);
            v.performClick();
        }
        settle();
    }

    /**
     * A touch on v (null: on the activity) while a dialog is open: one in the dialog goes on; one behind
     * it lands outside the dialog's window and never reaches the screen, as on a phone. The dialog
     * closes (true) only where it cancels on a touch outside (Dialog's own check); else the step fails.
     */
    private boolean outside(View v, String target) {
        Dialog d = dialog();
        if (d == null || v != null && v.getRootView() == d.getWindow().getDecorView()) return false;
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_OUTSIDE, 0, 0, 0);
        d.dispatchTouchEvent(e);
        e.recycle();
        settle();
        if (d.isShowing()) throw new AssertionError("a dialog is open and a touch outside it does nothing: " + target + " lies behind it\n" + describe());
        System.out.println("  host| a touch outside the dialog closes it; " + target + " behind it is not reached");
        return true;
    }

    /**
     * What a finger can touch: an enabled view on screen. One off the screen is first brought on by
     * its scrolling parents (as the user would swipe) or by the page or drawer still sliding in (as
     * the user waits for it); a disabled one, or one that nothing brings on screen, fails the step.
     */
    private void reach(View v, String target) {
        if (!v.isEnabled()) throw new AssertionError(target + " is disabled: a tap on it does nothing\n" + describe());
        if (v.getGlobalVisibleRect(new Rect())) return;
        int[] was = new int[2], now = new int[2];
        while (!v.getGlobalVisibleRect(new Rect())) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            if (v.getGlobalVisibleRect(new Rect())) break;
            v.getLocationOnScreen(was);
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            slideDrawers();
            v.getLocationOnScreen(now);
            if (java.util.Arrays.equals(was, now) && !v.getGlobalVisibleRect(new Rect())) throw new AssertionError(target + " is off the screen and no scrolling brings it on\n" + describe());
        }
        settle();
    }

    /** A long press: on a list row the list's long-click listener, else the nearest long-clickable view. */
    public void hold(String target) {
        View v = find(target);
        if (outside(v, target)) return;
        AdapterView<?> list = listOf(v);
        if (list != null && list.getOnItemLongClickListener() != null) {
            View row = rowOf(v);
            reach(row, target);
            int position = list.getPositionForView(row);
            list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        } else {
            while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            reach(v, target);
            v.performLongClick();
        }
        settle();
    }

    /** The finger swipes the view (no target: the first shown view that can scroll down) up by its height. */
    public void scroll(String target) {
        View v = null;
        if (target.isEmpty()) {
            for (View root : roots()) {
                List<View> all = new ArrayList<>();
                views(root, all, true);
                for (View c : all) if (v == null && c.canScrollVertically(1)) v = c;
            }
            if (v == null) throw new AssertionError("nothing on screen scrolls");
        } else {
            v = find(target);
        }
        if (outside(v, target)) return;
        if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(v.getHeight());
        else v.scrollBy(0, v.getHeight());
        settle();
    }

    /**
     * The finger swipes the view down (no target: the first on screen that can scroll back up, else the
     * first pull-to-refresh layout on screen): a list moves back toward its top by its height; at its
     * top, the drag (down, moves past the trigger distance, up) goes to the SwipeRefreshLayout holding
     * it, whose own code starts the refresh and calls the app's listener once its spinner has moved in.
     */
    public void pull(String target) {
        View v = null;
        if (target.isEmpty()) {
            for (View root : roots()) {
                List<View> all = new ArrayList<>();
                views(root, all, true);
                for (View c : all) if (v == null && c.canScrollVertically(-1) && c.getGlobalVisibleRect(new Rect())) v = c;
                for (View c : all) if (v == null && c instanceof SwipeRefreshLayout && c.isEnabled() && c.getGlobalVisibleRect(new Rect())) v = c;
            }
            if (v == null) throw new AssertionError("nothing on screen can be pulled down\n" + describe());
        } else {
            v = find(target);
            reach(v, target);
        }
        if (outside(v, target)) return;
        if (v.canScrollVertically(-1)) {
            if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(-v.getHeight());
            else v.scrollBy(0, -v.getHeight());
            settle();
            return;
        }
        View layout = v;
        while (!(layout instanceof SwipeRefreshLayout) && layout.getParent() instanceof View) layout = (View) layout.getParent();
        if (!(layout instanceof SwipeRefreshLayout) || !layout.isEnabled()) throw new AssertionError((target.isEmpty() ? "the list" : target) + " is at its top and nothing there refreshes\n" + describe());
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 4f, dy = layout.getHeight() / 2f;
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, x, y + Math.min(i, 10) * dy / 10, 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        if (!((SwipeRefreshLayout) layout).isRefreshing()) throw new AssertionError("the pull did not start a refresh\n" + describe());
        System.out.println("  host| pulled to refresh");
        // The spinner moves in, a view animation whose end (and so the refresh) the display's drawing of
        // each frame, at its time, delivers to the view.
        Bitmap frame = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            ReflectionHelpers.setField(ReflectionHelpers.getField(layout, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            layout.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        }
        settle();
    }

    /**
     * The finger turns a wheel (NumberPicker: "#view_id[:N]", or N = the Nth wheel on screen, the open
     * dialog's first, left to right) to an entry it offers (its shown text): the value changes as after
     * a fling, so the picker's listeners hear it; an entry it doesn't offer fails, listing those it does.
     */
    public void wheel(String target, String value) {
        View v = null;
        if (target.matches("\\d+")) {
            int n = Integer.parseInt(target);
            for (View root : roots()) {
                List<View> all = new ArrayList<>();
                views(root, all, true);
                for (View c : all) if (c instanceof NumberPicker && --n == 0) v = c;
            }
        } else {
            v = find(target);
        }
        if (!(v instanceof NumberPicker)) throw new AssertionError("no wheel " + target + " on screen\n" + describe());
        NumberPicker wheel = (NumberPicker) v;
        if (outside(wheel, target)) return;
        reach(wheel, target);
        NumberPicker.Formatter formatter = ReflectionHelpers.getField(wheel, "mFormatter");
        List<String> offered = new ArrayList<>();
        for (int i = wheel.getMinValue(); i <= wheel.getMaxValue(); i++) {
            offered.add(wheel.getDisplayedValues() != null ? wheel.getDisplayedValues()[i - wheel.getMinValue()] : formatter != null ? formatter.format(i) : String.valueOf(i));
        }
        if (!offered.contains(value)) throw new AssertionError("wheel " + target + " offers no " + value + ", only " + offered);
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "onScrollStateChange", ReflectionHelpers.ClassParameter.from(int.class, NumberPicker.OnScrollListener.SCROLL_STATE_FLING));
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal", ReflectionHelpers.ClassParameter.from(int.class, wheel.getMinValue() + offered.indexOf(value)),
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "updateInputTextView");   // as the fling's end shows the entry
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "onScrollStateChange", ReflectionHelpers.ClassParameter.from(int.class, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE));
        settle();
    }

    /** The list whose row holds v, when no clickable view inside the row takes the tap first. */
    private static AdapterView<?> listOf(View v) {
        for (; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) return (AdapterView<?>) v.getParent();
            if (v.isClickable()) return null;
        }
        return null;
    }

    private static View rowOf(View v) {
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        return v;
    }

    /** The phone's call log gets a call to (outgoing) or from number, of seconds (0: not answered), now. */
    public void call(String number, boolean outgoing, long seconds) {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, number);
        call.put(CallLog.Calls.DATE, System.currentTimeMillis());   // the wall clock, as the app reads it
        call.put(CallLog.Calls.DURATION, seconds);
        call.put(CallLog.Calls.TYPE, outgoing ? CallLog.Calls.OUTGOING_TYPE : seconds > 0 ? CallLog.Calls.INCOMING_TYPE : CallLog.Calls.MISSED_TYPE);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        System.out.println("  host| call log: " + call);
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && top.resumed) {   // the phone app was in front during the call; the user comes back
            top.controller.pause().stop();
            top.resumed = false;
            resume(top);
        }
        settle();
    }

    /** The finger draws a stroke across the view: down at its left third, a zigzag, up at its right third. */
    public void draw(String target) {
        View v = find(target);
        if (outside(v, target)) return;
        long t = SystemClock.uptimeMillis();
        float w = v.getWidth(), h = v.getHeight();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, w / 3 + i * w / 30, h / 2 + (i % 2 == 0 ? -h / 8 : h / 8), 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    public void type(String target, String text) {
        TextView field = (TextView) find(target);
        if (outside(field, target)) return;
        field.requestFocus();
        field.setText(text);
        settle();
    }

    public void back() {
        if (dialog() != null) dialog().onBackPressed();
        else if (top() != null) top().onBackPressed();
        settle();
    }

    /** A menu item by "#id" or title: toolbar or navigation-drawer menu, else the options menu. */
    public void menu(String target) {
        if (outside(null, target)) return;   // the toolbar, drawer and options menu lie behind an open dialog
        List<View> all = new ArrayList<>();
        if (top() != null) views(top().getWindow().getDecorView(), all, false);
        List<Menu> menus = new ArrayList<>();
        for (View v : all) {
            if (v instanceof Toolbar) menus.add(((Toolbar) v).getMenu());
            if (v instanceof NavigationView) menus.add(((NavigationView) v).getMenu());
        }
        if (top() != null && shadowOf(top()).getOptionsMenu() != null) menus.add(shadowOf(top()).getOptionsMenu());
        for (Menu m : menus) {
            for (int i = 0; i < m.size(); i++) {
                MenuItem item = m.getItem(i);
                if (target.startsWith("#") ? item.getItemId() == id(target.substring(1)) : target.equals(String.valueOf(item.getTitle()))) {
                    m.performIdentifierAction(item.getItemId(), 0);
                    settle();
                    return;
                }
            }
        }
        throw new AssertionError("no menu item " + target);
    }

    /** The texts on screen: "text", "text#id", "[typed or hint]#id" for fields. */
    public List<String> texts(View root) {
        List<View> all = new ArrayList<>();
        views(root, all, true);
        List<String> out = new ArrayList<>();
        for (View v : all) {
            String name = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? "#" + app.getResources().getResourceEntryName(v.getId()) : "";
            if (v instanceof EditText) {
                EditText e = (EditText) v;
                out.add("[" + (e.length() > 0 ? e.getText() : e.getHint() == null ? "" : "(" + e.getHint() + ")") + "]" + name);
            } else if (v instanceof TextView && ((TextView) v).length() > 0) {
                out.add(((TextView) v).getText().toString().replace('\n', ' ') + name);
            }
        }
        return out;
    }

    /** Foreground activity, texts on screen, open dialog, last toast. */
    public String describe() {
        Activity top = top();
        StringBuilder s = new StringBuilder("  activity: ").append(top == null ? "(none: the app has closed)" : top.getClass().getName());
        if (top != null) s.append("\n  screen:   ").append(String.join(" | ", texts(top.getWindow().getDecorView())));
        Dialog d = dialog();
        if (d != null) s.append("\n  dialog:   ").append(String.join(" | ", texts(d.getWindow().getDecorView())));
        return s.append("\n  toast:    ").append(ShadowToast.getTextOfLatestToast()).toString();
    }

    /** A PNG of the foreground activity (with its open dialog drawn over it, centred). */
    public void screenshot(File png) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        if (png.getParentFile() != null) png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The customer's phone scans the QR code that the view shows (its picture as drawn on screen, read
     * with zxing) and its browser opens the link: prints the link and the page's status and text, which
     * it returns. A view without a readable QR code fails.
     */
    public String scanQr(String target) throws Exception {
        String link = null;
        // A picture that is still loading is looked at again, for up to 10 s (real time).
        for (long end = System.currentTimeMillis() + 10000; link == null; sleep(100), settle()) {
            View view = find(target);
            Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(shown));
            int[] pixels = new int[shown.getWidth() * shown.getHeight()];
            shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
            try {
                link = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                        new com.google.zxing.RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();
            } catch (com.google.zxing.ReaderException e) {
                if (System.currentTimeMillis() > end) throw new AssertionError("no readable QR code in " + target + "\n" + describe());
            }
        }
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(link).openConnection();
        int status = page.getResponseCode();
        String text = new String((status < 400 ? page.getInputStream() : page.getErrorStream()).readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)
                .replaceAll("(?s)<title>.*?</title>|<[^>]+>", " ").replaceAll("\\s+", " ").trim();
        System.out.println("host| QR code read: " + link + "\nhost| phone's browser: " + status + " " + text);
        settle();
        return text;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

package com.quavora.artisan.host;

import com.android.volley.RequestQueue;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.utils.FileDownloadUtils;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The work that the app has handed to its background workers and not yet got back, whatever the
 * machine's speed: tasks given to RxJava's schedulers (from the moment they are scheduled until
 * they have run or are disposed; timers, i.e. delayed tasks, are time and not work), calls queued
 * or running in the app's OkHttp clients, requests in its Volley queue (until delivered), and the
 * threads the app started itself (upload threads, ...) while they live. Host.settle waits for none.
 */
final class Pending {
    private static final AtomicInteger scheduled = new AtomicInteger();
    /** Looked up once: settle asks for the count again and again while it waits. */
    private static final Field CURRENT_REQUESTS = accessible(RequestQueue.class, "mCurrentRequests"), TARGET = accessible(Thread.class, "target");

    private Pending() {
    }

    /** From now on RxJava's background schedulers count the tasks handed to them. */
    static void install() {
        RxJavaPlugins.setIoSchedulerHandler(Counted::new);
        RxJavaPlugins.setComputationSchedulerHandler(Counted::new);
        RxJavaPlugins.setNewThreadSchedulerHandler(Counted::new);
        RxJavaPlugins.setSingleSchedulerHandler(Counted::new);
    }

    /** How many pieces of the app's background work are still pending. */
    static int count() {
        int n = scheduled.get() + calls(RetrofitManager.sOkHttpClient) + calls(FileDownloadUtils.CLIENT);
        NetworkManager volley = NetworkManager.instance;
        if (volley != null && volley.requestQueue != null) n += requests(volley.requestQueue);
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) root = root.getParent();
        Thread[] threads = new Thread[root.activeCount() + 16];
        for (int i = root.enumerate(threads) - 1; i >= 0; i--) if (threads[i].isAlive() && appOwn(threads[i])) n++;
        return n;
    }

    private static int calls(OkHttpClient client) {
        if (client == null) return 0;
        Dispatcher d = client.dispatcher();
        return d.queuedCallsCount() + d.runningCallsCount();
    }

    /** The declared field, made accessible; null where this Java or library has none. */
    private static Field accessible(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static int requests(RequestQueue queue) {
        try {
            Collection<?> requests = (Collection<?>) CURRENT_REQUESTS.get(queue);
            synchronized (requests) {
                return requests.size();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A thread of the app's own: its class or the Runnable it runs is the app's (not the host's). */
    private static boolean appOwn(Thread t) {
        Object target = null;
        try {
            if (TARGET != null) target = TARGET.get(t);
        } catch (IllegalAccessException ignored) {
        }
        for (Class<?> c : new Class<?>[]{t.getClass(), target == null ? null : target.getClass()}) {
            if (c != null && c.getName().startsWith("com.quavora.") && !c.getName().startsWith(Pending.class.getPackage().getName() + ".")) return true;
        }
        return false;
    }

    /** A scheduler that counts each task handed to it (not a delayed one) until it has run or is disposed. */
    private static final class Counted extends Scheduler {
        private final Scheduler real;

        Counted(Scheduler real) {
            this.real = real;
        }

        @Override
        public Worker createWorker() {
            Worker worker = real.createWorker();
            Set<Task> open = ConcurrentHashMap.newKeySet();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    if (delay > 0) return worker.schedule(run, delay, unit);
                    Task task = new Task(run, open);
                    Disposable d = worker.schedule(task);
                    return Disposables.fromAction(() -> {
                        task.done();
                        d.dispose();
                    });
                }

                @Override
                public void dispose() {
                    worker.dispose();
                    for (Task t : open) t.done();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }

    private static final class Task implements Runnable {
        private final Runnable run;
        private final Set<Task> open;
        private final AtomicBoolean finished = new AtomicBoolean();

        Task(Runnable run, Set<Task> open) {
            this.run = run;
            this.open = open;
            scheduled.incrementAndGet();
            open.add(this);
        }

        @Override
        public void run() {
            try {
                run.run();
            } finally {
                done();
            }
        }

        void done() {
            if (finished.compareAndSet(false, true)) {
                open.remove(this);
                scheduled.decrementAndGet();
            }
        }
    }
}

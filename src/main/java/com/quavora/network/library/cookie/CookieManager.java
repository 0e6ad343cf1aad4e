package com.quavora.network.library.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's one cookie store. Volley's BaseRequest saves Set-Cookie into it and sends its cookies
 * back; OkHttp reaches the same jar through NetCookieJar. Cookies are kept in SharedPreferences, so
 * the login session survives a restart until removeAll.
 */
public class CookieManager {
    public static CookieManager sInstance;

    public JavaNetCookieJar mJar;

    private CookieManager(Context context) {
        mJar = new JavaNetCookieJar(context.getApplicationContext()
                .getSharedPreferences("cookie_store", Context.MODE_PRIVATE));
    }

    public static synchronized CookieManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CookieManager(context);
        }
        return sInstance;
    }

    public JavaNetCookieJar getJavaNetCookieJar() {
        return mJar;
    }

    /**
     * Cookies keyed by domain, path and name; each line kept is "name\tvalue\tdomain\tpath\texpiresAt\tsecure",
     * expiresAt -1 for a session cookie.
     */
    public static class JavaNetCookieJar {
        public SharedPreferences mSp;
        public Map<String, String[]> mCookies = new LinkedHashMap<>();

        public JavaNetCookieJar(SharedPreferences sp) {
            mSp = sp;
            for (String line : sp.getStringSet("cookies", new HashSet<String>())) {
                String[] f = line.split("\t", -1);
                mCookies.put(f[2] + f[3] + "\t" + f[0], f);
            }
        }

        /**
         * A cookie without Domain belongs to the request host, without Path to "/". Max-Age 0 (or
         * a past expiry) deletes the stored cookie of the same name.
         */
        public synchronized void saveFromResponse(URI uri, List<HttpCookie> cookies) {
            for (HttpCookie cookie : cookies) {
                String domain = (cookie.getDomain() == null ? uri.getHost() : cookie.getDomain()).toLowerCase();
                if (domain.startsWith(".")) {
                    domain = domain.substring(1);
                }
                String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase();
                if (!domain.equals(host) && !host.endsWith("." + domain)) {
                    continue;
                }
                String path = cookie.getPath() == null ? "/" : cookie.getPath();
                long maxAge = cookie.getMaxAge();
                String expiresAt = String.valueOf(maxAge < 0 ? -1 : System.currentTimeMillis() + maxAge * 1000);
                String key = domain + path + "\t" + cookie.getName();
                if (maxAge == 0) {
                    mCookies.remove(key);
                } else {
                    mCookies.put(key, new String[]{cookie.getName(), cookie.getValue(), domain, path,
                            expiresAt, String.valueOf(cookie.getSecure())});
                }
            }
            persist();
        }

        /**
         * Cookies whose domain is the host or a parent of it, whose path starts the request path,
         * not expired, and secure ones only over https.
         */
        public synchronized List<HttpCookie> loadForRequest(URI uri) {
            List<HttpCookie> result = new ArrayList<>();
            String host = uri.getHost().toLowerCase();
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            long now = System.currentTimeMillis();
            for (Iterator<String[]> it = mCookies.values().iterator(); it.hasNext(); ) {
                String[] f = it.next();
                long expiresAt = Long.parseLong(f[4]);
                if (expiresAt >= 0 && expiresAt <= now) {
                    it.remove();
                    continue;
                }
                if ((host.equals(f[2]) || host.endsWith("." + f[2])) && path.startsWith(f[3])
                        && (!Boolean.parseBoolean(f[5]) || "https".equalsIgnoreCase(uri.getScheme()))) {
                    HttpCookie cookie = new HttpCookie(f[0], f[1]);
                    cookie.setDomain(f[2]);
                    cookie.setPath(f[3]);
                    cookie.setSecure(Boolean.parseBoolean(f[5]));
                    cookie.setMaxAge(expiresAt < 0 ? -1 : (expiresAt - now) / 1000);
                    result.add(cookie);
                }
            }
            return result;
        }

        public synchronized void removeAll() {
            mCookies.clear();
            persist();
        }

        private void persist() {
            Set<String> lines = new HashSet<>();
            for (String[] f : mCookies.values()) {
                lines.add(android.text.TextUtils.join("\t", f));
            }
            mSp.edit().putStringSet("cookies", lines).apply();
        }
    }
}

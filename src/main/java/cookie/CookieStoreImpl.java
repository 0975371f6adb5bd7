/*
 * Holds OkHttp cookies in memory for the life of the instance. saveFromResponse and loadForRequest
 * both lock on the store, so calls from several threads do not interleave on the shared list.
 * Saving first drops any stored cookie with the same name, domain and path. Loading removes
 * expired cookies from the list and returns the live ones that match the request URL.
 */
package cookie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * In-memory cookie store for the OkHttp client: a cookie replaces an earlier one with the same
 * name, domain and path, and expired cookies are dropped.
 */
public class CookieStoreImpl implements CookieJar {
    /**
     * Shared by both CookieJar callbacks and only touched while this object's lock is held.
     */
    private final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            // The old copy is removed before the expiry check, so a cookie arriving already
            // expired deletes the stored one and is not added. For example, a response cookie
            // "sid" expiring in the past clears the kept "sid".
            removeSame(cookie);
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // Removing through the iterator prunes expired cookies during the scan without
            // throwing ConcurrentModificationException.
            if (cookie.expiresAt() <= now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /**
     * Only called from saveFromResponse, so it runs while the lock is held.
     */
    private void removeSame(Cookie cookie) {
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie old = it.next();
            if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                    && old.path().equals(cookie.path())) {
                it.remove();
            }
        }
    }
}

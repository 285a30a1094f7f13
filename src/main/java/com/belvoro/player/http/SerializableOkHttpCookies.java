/*
 * Wraps an OkHttp Cookie for Java serialization through custom hooks. writeObject stores nine
 * values in a fixed order, and readObject reads them back in that same order to rebuild a cookie
 * into clientCookies. getCookies returns the rebuilt cookie when present, and otherwise the one
 * given to the constructor.
 */
package com.belvoro.player.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {

    /**
     * Transient and final, so it stays null after deserialization and only clientCookies holds a
     * value.
     */
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // Read only to keep the stream position in step with writeObject; the rebuilt cookie does
        // not use it.
        @SuppressWarnings("unused")
        boolean persistent = in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);
        // Host-only cookies are rebuilt with hostOnlyDomain so they keep matching that exact host
        // only.
        builder = (hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain));
        builder = builder.path(path);
        builder = (secure ? builder.secure() : builder);
        builder = (httpOnly ? builder.httpOnly() : builder);
        clientCookies = builder.build();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

}

package com.belvoro.player.utils.imagedisplay;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Entry point that hands out {@link GlideRequests}, written by hand in place of the class Glide's
 * annotation processor generates. Its own RequestManagerRetriever builds every manager as a
 * GlideRequests and ties it to the lifecycle of the activity, fragment or application behind the
 * context, as Glide.with does.
 */
public final class GlideApp {

    /**
     * One retriever for the process; Glide keeps a manager per activity or fragment, so the same
     * host gets the same GlideRequests back.
     */
    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever(new RequestManagerRetriever.RequestManagerFactory() {
        @NonNull
        @Override
        public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
            return new GlideRequests(glide, lifecycle, requestManagerTreeNode, context);
        }
    });

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds because this retriever's factory only builds GlideRequests.
        return (GlideRequests) RETRIEVER.get(context);
    }
}

/*
 * Turns an ImageUrlModel into a Glide URL that asks for a crop to the requested target size, so
 * Glide loads the cropped image stream. The Factory wraps whatever GlideUrl-to-InputStream loader
 * Glide has registered, and the base loader calls getUrl with the width and height of each
 * request.
 */
package com.belvoro.player.utils.imagedisplay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

/**
 * @desc 在图片地址后追加按目标尺寸裁剪的参数
 */
public class CropUrlLoader extends BaseGlideUrlLoader<ImageUrlModel> {

    protected CropUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    protected CropUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader, @Nullable ModelCache<ImageUrlModel, GlideUrl> modelCache) {
        super(concreteLoader, modelCache);
    }

    @Override
    protected String getUrl(ImageUrlModel model, int width, int height, Options options) {
        // For url "a.jpg" and a 300x200 target this yields "a.jpg?imageMogr2/crop/300x200".
        return model.url + "?imageMogr2/crop/" + width + "x" + height;
    }

    @Override
    public boolean handles(ImageUrlModel model) {
        // Claims every model, so any ImageUrlModel routed to this loader goes through the crop
        // URL.
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<ImageUrlModel, InputStream> {

        @NonNull
        @Override
        public ModelLoader<ImageUrlModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new CropUrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }
        @Override
        public void teardown() {

        }
    }
}

/*
 * Wraps an image address as a separate model type for the cropping loader.
 */
package com.belvoro.player.utils.imagedisplay;

public class ImageUrlModel {

    public String url;

    public ImageUrlModel(String url){
        this.url = url;
    }
}

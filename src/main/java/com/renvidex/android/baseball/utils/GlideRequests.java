/*
 * Subclass of Glide's RequestManager whose every entry point hands back a GlideRequest instead of
 * a plain RequestBuilder, so callers can chain GlideRequest-specific calls. The as() override is
 * the single place GlideRequest objects are created. The inherited
 * asBitmap/asDrawable/load/download paths build their requests through as(), which is why each
 * override can simply cast the superclass result. Default options passed in are normalised to
 * GlideOptions before being stored.
 */
package com.renvidex.android.baseball.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

//Glideの拡張
public class GlideRequests extends RequestManager {
    /**
     * Takes the same arguments as RequestManager and passes them straight through; lifecycle and
     * tree node tie request pausing and clearing to the owning component.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every typed request is built here, so changing the returned class would make all the
        // casts below fail at runtime with ClassCastException.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions options) {
        // Narrows the return type only, keeping fluent chaining on GlideRequests; the merge into
        // the current defaults happens in the superclass.
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions options) {
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // Safe to cast only because the superclass builds this request via as(Bitmap.class), which
        // returns a GlideRequest.
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    /**
     * Kept to match the deprecated superclass overload; newer callers should pass a String or Uri.
     */
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] bytes) {
        return (GlideRequest) super.load(bytes);
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        // Generic fallback for model types without a dedicated overload; Glide resolves the loader
        // from the object's runtime class.
        return (GlideRequest) super.load(model);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest) super.downloadOnly();
    }

    /**
     * Returns a request whose result is the cached file for the model rather than a decoded image.
     */
    @Override
    public GlideRequest<File> download(Object model) {
        return (GlideRequest) super.download(model);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest) super.asFile();
    }

    //GlideOptions以外のオプションはGlideOptionsに変換して設定
    @Override
    protected void setRequestOptions(RequestOptions options) {
        // An existing GlideOptions is stored as is; any other RequestOptions has its settings
        // applied onto a fresh GlideOptions, so the stored defaults are always of that type.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }
}

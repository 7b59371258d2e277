/*
 * Wraps the image library's request builder so every chained option call returns
 * ImageRequestBuilder instead of the base type, and callers can keep a fluent chain without
 * casting. Each override passes its arguments unchanged to the superclass method and casts the
 * returned builder back. No option is stored or checked in this class; all request state lives in
 * the inherited builder. The casts rely on the superclass returning either this object or a clone
 * of it, and a clone keeps the runtime class. getDownloadOnlyRequest is the only method that
 * constructs a new instance, using the copying constructor, with File as its result type.
 */
package app.image.request;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import java.io.File;
import java.net.URL;
import java.util.List;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * TranscodeType is the resource type the finished request delivers and is fixed when the builder
 * is constructed. Only getDownloadOnlyRequest produces a builder whose type parameter differs from
 * this one's.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Builds a builder for transcodeClass from the state already configured on other, so options
     * chained before the switch are kept; getDownloadOnlyRequest relies on this to change the
     * result type to File.
     */
    public ImageRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Starts a fresh request tied to the given Glide instance and request manager, with no model
     * loaded yet.
     */
    public ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        // The unchecked cast holds only while the superclass hands back this builder or a clone of
        // it. If it ever returned a plain RequestBuilder, the ClassCastException would surface
        // here, in the middle of the caller's chain.
        return (ImageRequestBuilder<TranscodeType>)super.optionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Adds requestListener alongside any listeners already registered, unlike listener, which
        // replaces them.
        return (ImageRequestBuilder<TranscodeType>)super.addListener(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (ImageRequestBuilder<TranscodeType>)super.apply(options);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> autoClone() {
        // After autoClone, later option changes go to a copy rather than to this builder. Callers
        // must therefore keep each returned builder, which is why most methods here carry
        // @CheckResult.
        return (ImageRequestBuilder<TranscodeType>)super.autoClone();
    }

    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> clone() {
        // Options set on the returned copy leave this builder unchanged, so one configured base
        // request can be branched into several variants.
        return (ImageRequestBuilder<TranscodeType>)super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> centerCrop() {
        return (ImageRequestBuilder<TranscodeType>)super.centerCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> centerInside(){
        return (ImageRequestBuilder<TranscodeType>)super.centerInside();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> circleCrop(){
        return (ImageRequestBuilder<TranscodeType>)super.circleCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass){
        return (ImageRequestBuilder<TranscodeType>)super.decode(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> disallowHardwareConfig(){
        return (ImageRequestBuilder<TranscodeType>)super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy){
        return (ImageRequestBuilder<TranscodeType>)super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> dontAnimate(){
        return (ImageRequestBuilder<TranscodeType>)super.dontAnimate();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> dontTransform(){
        return (ImageRequestBuilder<TranscodeType>)super.dontTransform();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format){
        return (ImageRequestBuilder<TranscodeType>)super.encodeFormat(format);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy policy){
        return (ImageRequestBuilder<TranscodeType>)super.downsample(policy);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> encodeQuality(@IntRange(from=0L, to=100L) int quality){
        // The 0 to 100 range is only a lint annotation and nothing here enforces it; out-of-range
        // values reach the superclass unchanged.
        return (ImageRequestBuilder<TranscodeType>)super.encodeQuality(quality);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> error(@DrawableRes int resId){
        return (ImageRequestBuilder<TranscodeType>)super.error(resId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> error(Object model){
        // Overload choice depends on the static type of the argument. error(5) matches the int
        // resource overload directly. An Integer variable instead matches error(Object) in the
        // first phase, because Integer is a subtype of Object and no unboxing is tried there. A
        // literal null is ambiguous between the Object, RequestBuilder and Drawable overloads and
        // does not compile.
        return (ImageRequestBuilder<TranscodeType>)super.error(model);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> thumbnailRequest){
        // The given builder becomes the request to run when the main load fails; a null argument
        // is passed through as is.
        return (ImageRequestBuilder<TranscodeType>)super.error(thumbnailRequest);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> fallback(@DrawableRes int resId){
        return (ImageRequestBuilder<TranscodeType>)super.fallback(resId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable){
        return (ImageRequestBuilder<TranscodeType>)super.fallback(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> format(@NonNull DecodeFormat loadSetting){
        return (ImageRequestBuilder<TranscodeType>)super.format(loadSetting);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> fitCenter(){
        return (ImageRequestBuilder<TranscodeType>)super.fitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> frame(@IntRange(from=0L) long duration){
        // The non-negative bound is a lint hint only, like the other range annotations in this
        // class.
        return (ImageRequestBuilder<TranscodeType>)super.frame(duration);
    }

    // Request that only fetches the source into a file.
    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<File> getDownloadOnlyRequest(){
        // Copies this builder's state into a File-typed builder and then applies the superclass's
        // download-only option set. The outer apply call goes through this class's own override,
        // so the result is already an ImageRequestBuilder of File and needs no extra cast.
        return new ImageRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener){
        // Replaces any listeners already registered with requestListener, unlike addListener
        // above.
        return (ImageRequestBuilder<TranscodeType>)super.listener(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable @IdRes @DrawableRes Integer resourceId){
        // A bare int literal such as load(5) reaches this overload. Strict matching finds no
        // candidate, and with boxing both load(Integer) and load(Object) apply; Integer is the
        // more specific type, so it wins.
        return (ImageRequestBuilder<TranscodeType>)super.load(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable Drawable drawable){
        return (ImageRequestBuilder<TranscodeType>)super.load(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap){
        return (ImageRequestBuilder<TranscodeType>)super.load(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable Uri uri){
        return (ImageRequestBuilder<TranscodeType>)super.load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable File file){
        return (ImageRequestBuilder<TranscodeType>)super.load(file);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable String model){
        return (ImageRequestBuilder<TranscodeType>)super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable Object model){
        // Catch-all for model types without a dedicated overload. A literal null argument cannot
        // pick among the reference-typed load overloads and fails to compile unless it is cast.
        return (ImageRequestBuilder<TranscodeType>)super.load(model);
    }

    @Override
    @Deprecated
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable URL url){
        return (ImageRequestBuilder<TranscodeType>)super.load(url);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> lock(){
        // Returns the same instance after locking it. In the library, further option changes on a
        // locked builder are rejected unless autoClone is on.
        return (ImageRequestBuilder<TranscodeType>)super.lock();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable byte[] model){
        return (ImageRequestBuilder<TranscodeType>)super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean isEnabled){
        // The flag passes through unchanged; this class adds no cache handling of its own.
        return (ImageRequestBuilder<TranscodeType>)super.onlyRetrieveFromCache(isEnabled);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop(){
        return (ImageRequestBuilder<TranscodeType>)super.optionalCenterCrop();
    }

    @NonNull
    @Override
    @Deprecated
    @CheckResult
    public ImageRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier){
        return (ImageRequestBuilder<TranscodeType>)super.thumbnail(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> override(int width, int height){
        // Sets the target width and height separately, in that argument order.
        return (ImageRequestBuilder<TranscodeType>)super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>)super.optionalTransform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> optionalCircleCrop(){
        return (ImageRequestBuilder<TranscodeType>)super.optionalCircleCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> override(int resourceId){
        // The library uses the single value for both width and height; the parameter name has no
        // effect here.
        return (ImageRequestBuilder<TranscodeType>)super.override(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId){
        return (ImageRequestBuilder<TranscodeType>)super.placeholder(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> priority(@NonNull Priority priority){
        return (ImageRequestBuilder<TranscodeType>)super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> ImageRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        // The type parameter Y ties value to the option's declared type, so a mismatch fails at
        // compile time rather than when the option is read.
        return (ImageRequestBuilder<TranscodeType>)super.set(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The 0 to 1 range is an annotation only, and values outside it are not rejected here.
        return (ImageRequestBuilder<TranscodeType>)super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> signature(@NonNull Key pictureAdapter){
        // The key is passed to the superclass unchanged, and the parameter name has no effect on
        // how it is used.
        return (ImageRequestBuilder<TranscodeType>)super.signature(pictureAdapter);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean onlyRetrieveFromCache) {
        // The boolean reaches the superclass's skipMemoryCache unchanged, whatever the parameter
        // is called.
        return (ImageRequestBuilder<TranscodeType>)super.skipMemoryCache(onlyRetrieveFromCache);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> requests){
        // The list overload takes several candidate thumbnail requests at once, while the
        // single-builder overload below takes just one.
        return (ImageRequestBuilder<TranscodeType>)super.thumbnail(requests);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> requestBuilder){
        return (ImageRequestBuilder<TranscodeType>)super.thumbnail(requestBuilder);
    }

    @NonNull
    @Override
    @SafeVarargs
    @CheckResult
    public final ImageRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... builders){
        // The final modifier is required, because Java accepts @SafeVarargs only on methods that
        // cannot be overridden; removing final would break compilation.
        return (ImageRequestBuilder<TranscodeType>)super.thumbnail(builders);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> timeout(@IntRange(from=0L) int milliseconds){
        // Annotated as non-negative, with the value in milliseconds as the parameter name states.
        return (ImageRequestBuilder<TranscodeType>)super.timeout(milliseconds);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        // The library combines several transformations into one, applied in the order given.
        return (ImageRequestBuilder<TranscodeType>)super.transform(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> ImageRequestBuilder<TranscodeType> transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // The transformation applies only to decoded resources of resourceClass, which lets
        // different resource types get different transformations.
        return (ImageRequestBuilder<TranscodeType>)super.transform(resourceClass, transformation);
    }

    @NonNull
    @Override
    @Deprecated
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>)super.transforms(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>)super.transition(transitionOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean isMemoryCacheable) {
        // The boolean goes straight to the superclass's useAnimationPool; the parameter name has
        // no effect.
        return (ImageRequestBuilder<TranscodeType>)super.useAnimationPool(isMemoryCacheable);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> ImageRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Unlike transform, the optional variant does not fail when no decoded resource matches
        // resourceClass; the transformation is then skipped.
        return (ImageRequestBuilder<TranscodeType>)super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> optionalFitCenter(){
        return (ImageRequestBuilder<TranscodeType>)super.optionalFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable){
        return (ImageRequestBuilder<TranscodeType>)super.placeholder(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme){
        return (ImageRequestBuilder<TranscodeType>)super.theme(theme);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>)super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean allow) {
        // The flag passes through unchanged; as elsewhere, the setting lives in the inherited
        // options.
        return (ImageRequestBuilder<TranscodeType>)super.useUnlimitedSourceGeneratorsPool(allow);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> error(@Nullable Drawable drawable){
        // A Drawable argument, including a null typed as Drawable, selects this overload over
        // error(Object) because Drawable is the more specific type.
        return (ImageRequestBuilder<TranscodeType>)super.error(drawable);
    }
}

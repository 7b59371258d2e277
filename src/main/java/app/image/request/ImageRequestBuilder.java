package app.image.request;

import annotation.CheckResult;
import annotation.DrawableRes;
import annotation.FloatRange;
import annotation.IdRes;
import annotation.IntRange;
import annotation.NonNull;
import annotation.Nullable;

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

import load.LoadSetting;
import load.Option;
import load.PictureAdapter;
import load.Transformation;

import strategy.LoadStrategy;

import policy.LoadPolicy;

import request.BaseRequestOptions;
import request.RequestListener;

/**
 * Subclass of Glide's RequestBuilder whose overrides only narrow the return type, so chained calls
 * keep returning ImageRequestBuilder instead of the base type. Each override passes its arguments
 * to super unchanged and adds no checks. The casts are unchecked; if an inherited method ever
 * returned an object that is not an ImageRequestBuilder, the cast would throw ClassCastException
 * at the call site, not at compile time.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copy constructor. It takes the state of another builder under a new transcode class; the
     * File download request depends on it.
     */
    public ImageRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Primary constructor. A new builder is bound to one Glide instance, request manager,
     * transcode class and context.
     */
    public ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o00Oo0() {
        return (ImageRequestBuilder<TranscodeType>)super.o00Oo0();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o0000oO(@Nullable RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>)super.o0000oO(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (ImageRequestBuilder<TranscodeType>)super.apply(options);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> OooO0OO() {
        return (ImageRequestBuilder<TranscodeType>)super.OooO0OO();
    }

    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> clone() {
        // Object.clone returns an instance of the same runtime class, so this cast cannot fail for
        // a real ImageRequestBuilder. Use the copy when the same base setup is reused for several
        // requests, so changes to one do not reach the others.
        return (ImageRequestBuilder<TranscodeType>)super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> OooO0oo() {
        return (ImageRequestBuilder<TranscodeType>)super.OooO0oo();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> OooOO0(){
        return (ImageRequestBuilder<TranscodeType>)super.OooOO0();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> OooOO0O(){
        return (ImageRequestBuilder<TranscodeType>)super.OooOO0O();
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
    public ImageRequestBuilder<TranscodeType> OooOOOo(){
        return (ImageRequestBuilder<TranscodeType>)super.OooOOOo();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> OooOOo0(@NonNull LoadStrategy strategy){
        return (ImageRequestBuilder<TranscodeType>)super.OooOOo0(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> OooOOoo(){
        return (ImageRequestBuilder<TranscodeType>)super.OooOOoo();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> OooOo00(){
        return (ImageRequestBuilder<TranscodeType>)super.OooOo00();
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
    public ImageRequestBuilder<TranscodeType> OooOo0(@NonNull LoadPolicy policy){
        return (ImageRequestBuilder<TranscodeType>)super.OooOo0(policy);
    }

    /**
     * The 0 to 100 range is only declared on the parameter. Nothing here checks it, so an
     * out-of-range int reaches super as is.
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> OooOo0o(@IntRange(from=0L, to=100L) int quality){
        return (ImageRequestBuilder<TranscodeType>)super.OooOo0o(quality);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> OooOo(@DrawableRes int resId){
        return (ImageRequestBuilder<TranscodeType>)super.OooOo(resId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o0000Oo(Object model){
        return (ImageRequestBuilder<TranscodeType>)super.o0000Oo(model);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> o0000Oo0(@Nullable RequestBuilder<TranscodeType> thumbnailRequest){
        return (ImageRequestBuilder<TranscodeType>)super.o0000Oo0(thumbnailRequest);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> OooOoO(@DrawableRes int resId){
        return (ImageRequestBuilder<TranscodeType>)super.OooOoO(resId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> OooOoOO(@Nullable Drawable drawable){
        return (ImageRequestBuilder<TranscodeType>)super.OooOoOO(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> OooOoo(@NonNull LoadSetting loadSetting){
        return (ImageRequestBuilder<TranscodeType>)super.OooOoo(loadSetting);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> OooOoo0(){
        return (ImageRequestBuilder<TranscodeType>)super.OooOoo0();
    }

    /**
     * Duration is declared non-negative but is not validated in this override.
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> frame(@IntRange(from=0L) long duration){
        return (ImageRequestBuilder<TranscodeType>)super.frame(duration);
    }

    // Request that only fetches the source into a file.
    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<File> o0000OoO(){
        // Builds a separate File-typed builder from this one instead of retyping this instance, so
        // the caller's builder keeps its TranscodeType. The download-only options are applied
        // after the copy, so they are layered over whatever the copy carried from this builder.
        return new ImageRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o0000ooO(@Nullable RequestListener<TranscodeType> requestListener){
        return (ImageRequestBuilder<TranscodeType>)super.o0000ooO(requestListener);
    }

    /**
     * The boxed Integer may be null, and it is annotated as both an id and a drawable resource.
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable @IdRes @DrawableRes Integer resourceId){
        return (ImageRequestBuilder<TranscodeType>)super.load(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> OooO0oO(@Nullable Drawable drawable){
        return (ImageRequestBuilder<TranscodeType>)super.OooO0oO(drawable);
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
    public ImageRequestBuilder<TranscodeType> OooOO0o(@Nullable Object model){
        return (ImageRequestBuilder<TranscodeType>)super.OooOO0o(model);
    }

    @Override
    @Deprecated
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable URL url){
        // Deprecated overload kept for existing callers. Unlike the other load overloads, it is
        // not marked @NonNull.
        return (ImageRequestBuilder<TranscodeType>)super.load(url);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> o0OoOo0(){
        return (ImageRequestBuilder<TranscodeType>)super.o0OoOo0();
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
    public ImageRequestBuilder<TranscodeType> ooOO(boolean isEnabled){
        return (ImageRequestBuilder<TranscodeType>)super.ooOO(isEnabled);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o00O0O(){
        return (ImageRequestBuilder<TranscodeType>)super.o00O0O();
    }

    @NonNull
    @Override
    @Deprecated
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o000O0oo(float sizeMultiplier){
        // Deprecated overload with no declared range on the multiplier, unlike the one that
        // follows.
        return (ImageRequestBuilder<TranscodeType>)super.o000O0oo(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> override(int width, int height){
        // Width and height are passed through without any range check here.
        return (ImageRequestBuilder<TranscodeType>)super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o00oO0o(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>)super.o00oO0o(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o00Ooo(){
        return (ImageRequestBuilder<TranscodeType>)super.o00Ooo();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o0ooOO0(int resourceId){
        return (ImageRequestBuilder<TranscodeType>)super.o0ooOO0(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o0ooOoO(@DrawableRes int resourceId){
        return (ImageRequestBuilder<TranscodeType>)super.o0ooOoO(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> priority(@NonNull Priority priority){
        return (ImageRequestBuilder<TranscodeType>)super.priority(priority);
    }

    /**
     * The shared type parameter Y makes the compiler reject a value whose type does not match the
     * option.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> ImageRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (ImageRequestBuilder<TranscodeType>)super.set(option, value);
    }

    /**
     * The 0.0 to 1.0 range is declared, not enforced here. For example, 0.5 on a 400 by 200 target
     * asks for 200 by 100.
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o000000o(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>)super.o000000o(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o000000O(@NonNull PictureAdapter pictureAdapter){
        return (ImageRequestBuilder<TranscodeType>)super.o000000O(pictureAdapter);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o00000(boolean onlyRetrieveFromCache) {
        return (ImageRequestBuilder<TranscodeType>)super.o00000(onlyRetrieveFromCache);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> requests){
        // A null list is passed on to super unchanged.
        return (ImageRequestBuilder<TranscodeType>)super.thumbnail(requests);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o000O(@Nullable RequestBuilder<TranscodeType> requestBuilder){
        return (ImageRequestBuilder<TranscodeType>)super.o000O(requestBuilder);
    }

    @NonNull
    @Override
    @SafeVarargs
    @CheckResult
    public final ImageRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... builders){
        return (ImageRequestBuilder<TranscodeType>)super.thumbnail(builders);
    }

    /**
     * Milliseconds is declared non-negative but is not validated in this override.
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o00000O(@IntRange(from=0L) int milliseconds){
        return (ImageRequestBuilder<TranscodeType>)super.o00000O(milliseconds);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o00000oo(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>)super.o00000oo(transformations);
    }

    /**
     * Y ties the transformation to the resource class it is registered for, so a mismatched pair
     * does not compile.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> ImageRequestBuilder<TranscodeType> o00000OO(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>)super.o00000OO(resourceClass, transformation);
    }

    /**
     * Kept only for existing callers. New code should not rely on this deprecated overload.
     */
    @NonNull
    @Override
    @Deprecated
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o0000(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>)super.o0000(transformations);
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
    public ImageRequestBuilder<TranscodeType> o0000O00(boolean isMemoryCacheable) {
        return (ImageRequestBuilder<TranscodeType>)super.o0000O00(isMemoryCacheable);
    }

    /**
     * Same Y pairing of class and transformation as the overload above.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> ImageRequestBuilder<TranscodeType> oo000o(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>)super.oo000o(resourceClass, transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o00o0O(){
        return (ImageRequestBuilder<TranscodeType>)super.o00o0O();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o0OOO0o(@Nullable Drawable drawable){
        return (ImageRequestBuilder<TranscodeType>)super.o0OOO0o(drawable);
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
    public ImageRequestBuilder<TranscodeType> o00000o0(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>)super.o00000o0(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> o0000oo(boolean allow) {
        return (ImageRequestBuilder<TranscodeType>)super.o0000oo(allow);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> OooOoO0(@Nullable Drawable drawable){
        return (ImageRequestBuilder<TranscodeType>)super.OooOoO0(drawable);
    }
}

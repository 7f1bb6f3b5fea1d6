/*
 * Wraps the Universal Image Loader singleton with one shared configuration and preset display
 * options. The first getInstance call builds the configuration and initializes the library. The
 * displayImage overloads pick a preset and all funnel into the five-argument form.
 */
package com.renrora.img;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.renrora.App;

public class ImageLoaderManager
{
  private static ImageLoaderManager imageLoaderManager;
  /**
   * Three worker threads take the newest request first (LIFO). Memory-cached bitmaps are capped at
   * 480x800, and the memory cache holds 2097152 bytes (2 MiB). Downloads use a 5000 ms connect
   * timeout and a 30000 ms read timeout.
   */
  ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(App.getContext()).memoryCacheExtraOptions(480, 800).threadPoolSize(3).threadPriority(3).memoryCache(new UsingFreqLimitedMemoryCache(2097152)).tasksProcessingOrder(QueueProcessingType.LIFO).defaultDisplayImageOptions(DisplayImageOptions.createSimple()).imageDownloader(new BaseImageDownloader(App.getContext(), 5000, 30000)).build();

  ImageLoader imageLoader = ImageLoader.getInstance();

  /**
   * Field initializers run before this body, so config is already built when init receives it.
   */
  private ImageLoaderManager() { this.imageLoader.init(this.config); }

  public static ImageLoaderManager getInstance()
  {
    if (imageLoaderManager == null) {
      imageLoaderManager = new ImageLoaderManager();
    }
    return imageLoaderManager;
  }

  /**
   * Despite the name, this empties the disk cache as well as the memory cache.
   */
  public void clearMemoryCache()
  {
    this.imageLoader.clearDiskCache();
    this.imageLoader.clearMemoryCache();
  }

  public void clearMemoryCache(String url)
  {
    MemoryCacheUtils.removeFromCache(url, this.imageLoader.getMemoryCache());
  }

  /**
   * Unlike the one-argument form, this also stops the view's pending load; disk copies stay either
   * way.
   */
  public void clearMemoryCache(String url, ImageView imageView)
  {
    this.imageLoader.cancelDisplayTask(imageView);
    MemoryCacheUtils.removeFromCache(url, this.imageLoader.getMemoryCache());
  }

  public void displayImage(String uri, ImageView imageView)
  {
    displayImage(uri, imageView, getDiaDisplayImageOptions());
  }

  /**
   * Routes res through the two-int builder with radius 0, so res is the placeholder here, not a
   * radius as in the single-int overload.
   */
  public void displayImage(String uri, ImageView imageView, int res) {
    displayImage(uri, imageView, getDiaDisplayImageOptions(res, 0));
  }

  public void displayImage(String uri, ImageView imageView, int res, int round) {
    displayImage(uri, imageView, getDiaDisplayImageOptions(res, round));
  }

  public void displayImage(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener, ImageLoadingProgressListener progressListener)
  {
    this.imageLoader.displayImage(uri, imageView, options, listener, progressListener);
  }

  public void displayImage(String uri, ImageView imageView, DisplayImageOptions options)
  {
    displayImage(uri, imageView, options, null, null);
  }

  /**
   * res is shown while loading, for an empty URI and on failure. round is the corner radius, so 0
   * gives square corners. Output is scaled exactly to the view in ARGB_8888.
   */
  public DisplayImageOptions getDiaDisplayImageOptions(int res, int round)
  {
    DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(res).showImageForEmptyUri(res).showImageOnFail(res).cacheInMemory(true).cacheOnDisc(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.ARGB_8888).resetViewBeforeLoading(false).displayer(new RoundedBitmapDisplayer(round)).build();

    return options;
  }

  /**
   * Has no placeholders, stretches to the view, and decodes in RGB_565, which uses two bytes per
   * pixel instead of four.
   */
  public DisplayImageOptions getDiaDisplayImageOptions(int round) {
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(false).displayer(new RoundedBitmapDisplayer(round)).build();

    return options;
  }

  public DisplayImageOptions getDiaDisplayImageOptions() {
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).considerExifParams(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.ARGB_8888).resetViewBeforeLoading(false).build();

    return options;
  }

}

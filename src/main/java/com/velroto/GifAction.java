package com.velroto;

/**
 * Callbacks for GIF parsing: a per-frame parse result and an end event.
 */
public interface GifAction {
    /**
     * @param parseStatus Gif图片是否被完全读完并且不出错 
     * @param frameIndex 帧的索引
     */
    public abstract void parseOk(boolean parseStatus, int frameIndex);

      public abstract void OnGifEnd();
}

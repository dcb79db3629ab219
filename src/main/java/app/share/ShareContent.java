package app.share;

/**
 * <p>分享的内容抽象出来</p>
 */


public interface ShareContent {
}

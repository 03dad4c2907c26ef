package exam.support;

/**
 * 请求事件处理
 */
public interface RequestHandler {

    /**
     * 分发请求事件
     */
    void dispatchEvent(RequestEvent event, CacheKey3 cacheKey3);

    /**
     * 处理请求
     */
    void enqueueRequest(CacheKey3 cacheKey3, Request<?> request);
}

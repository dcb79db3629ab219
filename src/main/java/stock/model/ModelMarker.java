package stock.model;

/**
 * 模型标记接口
 */
public interface ModelMarker {
}

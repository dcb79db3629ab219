package d.c.a.i.a;

import java.util.List;

/**
 * 自定义一个 Resetter，用于重置列表类
 *
 * @param <T> 要管理的列表内含承载的数据类型
 * @see b_2
 * @see d_2
 */
public class c_2<T> implements d_2.d_3<List<T>> {
    /**
     * Clears the list in place before it re-enters the pool, so reuse starts empty.
     */
    @Override
    public void a(List<T> list) {
        list.clear();
    }
}

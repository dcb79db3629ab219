package d.c.a.i.a;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义一个 Factory，用于创建列表类
 *
 * @param <T> 要创建的列表内含承载的数据类型
 * @see c_2
 * @see d_2
 */
public class b_2<T> implements d_2.a_2<List<T>> {
    /**
     * Each call returns a new empty ArrayList, used only when the pool has nothing to hand out.
     */
    @Override
    public List<T> a() {
        return new ArrayList<T>();
    }
}

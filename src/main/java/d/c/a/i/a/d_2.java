package d.c.a.i.a;

import android.util.Log;

import android.support.v4.util.Pools;

import java.util.List;

/**
 * 一个用于定义所有 Glide 缓存池的工具类
 *
 * @see g_2
 */
public final class d_2 {
    /**
     * Shared resetter for pools built without one. The qualified name is needed because the nested
     * a_2 shadows it.
     */
    public static final d_3<Object> a = new d.c.a.i.a.a_2();

    /**
     * 获取一个 Pool 实例
     *
     * @param size 缓存列表的大小
     * @param factory 列表 Item 的工厂方法
     * @param <T> Item 的类型
     * @return 返回一个 Pool 实例
     */
    public static <T extends c_2> Pools.Pool<T> a(int size, a_2<T> factory) {
        return a(new Pools.SynchronizedPool<T>(size), factory);
    }

    /**
     * 返回一个新创建的封装列表类的 Pool 实例，缓存列表的大小为 20
     *
     * @see #a(int)
     */
    public static <T> Pools.Pool<List<T>> b() {
        return a(20);
    }

    /**
     * 返回一个新创建的封装列表类的 Pool 实例
     *
     * @param size 缓存列表的大小
     * @see #b()
     */
    public static <T> Pools.Pool<List<T>> a(int size) {
        // Fully qualified names select the top-level list factory and resetter, because the nested
        // b_2 and c_2 shadow them here.
        return a(new Pools.SynchronizedPool<List<T>>(size), new d.c.a.i.a.b_2<T>(), new d.c.a.i.a.c_2<T>());
    }

    /**
     * 创建一个可以在 Item 为空时由不成功的缓存池调用的工厂实例，以返回 Item 的新实例
     *
     * @param pool 要使用的缓存池
     * @param factory 要使用的工厂实例
     * @param <T> 列表对象中的 Item 类型
     */
    public static <T extends c_2> Pools.Pool<T> a(Pools.Pool<T> pool, a_2<T> factory) {
        // Uses the shared resetter held in a.
        return a(pool, factory, d_2.<T>a());
    }

    public static <T> Pools.Pool<T> a(Pools.Pool<T> pool, a_2<T> factory,
                             d_3<T> resetter) {
        return new b_2<T>(pool, factory, resetter);
    }

    /**
     * The unchecked cast holds at runtime because generic types are erased, and a accepts any
     * Object.
     */
    @SuppressWarnings("unchecked")
    public static <T> d_3<T> a() {
        return (d_3<T>) a;
    }

    /**
     * 缓存池的简单管理类
     *
     * 并包含额外的安全检查，以保证对象在返回池中之后不再被使用
     *
     * @see #a(Pools.Pool, a_2)
     */
    private static final class b_2<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> c;
        public final a_2<T> a;
        public final d_3<T> b;

        public b_2(Pools.Pool<T> pool, a_2<T> factory,
                   d_3<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {
            // A null result means the pool is empty, so a fresh object comes from the factory. The
            // factory must not return null, because the verbose log calls getClass on it.
            T result = c.acquire();
            if (result == null) {
                result = a.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Clears the recycled flag on every handout, whether the object is new or reused, so
            // g_2.b() checks pass again.
            if (result instanceof c_2) {
                ((c_2) result).c().a(false /*isRecycled*/);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // Marks the object recycled before resetting it and handing it back. Once c holds it,
            // another thread may take it and clear the flag, and a later write here would undo
            // that.
            if (instance instanceof c_2) {
                ((c_2) instance).c().a(true /*isRecycled*/);
            }
            // The reset runs before the object re-enters c, so the next taker never sees old
            // contents.
            b.a(instance);
            // The result is whatever the wrapped pool returns.
            return c.release(instance);
        }
    }

    public interface d_3<T> {
        public void a(T object);
    }

    public interface a_2<T> {
        public T a();
    }

    /**
     * Objects implementing this have their recycled flag set on release and cleared on acquire.
     */
    public interface c_2 {
        /**
         * 返回一个 {@link g_2} 实例，用于确保池里的对象不被访问
         */
        g_2 c();
    }
}

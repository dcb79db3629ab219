/*
 * Holds a pooled object's recycled state. a(true) marks the object released and a(false) marks it
 * live, and b() throws IllegalStateException while it is marked released. The pool wrapper in d_2
 * sets false on acquire and true on release.
 */
package d.c.a.i.a;

/**
 * 用于确保对象在放入池里之后不被访问
 */
public abstract class g_2 {

    public static g_2 a() {
        return new a_2();
    }

    public g_2() { }

    public abstract void a(boolean isRecycled);

    public abstract void b();

    private static class a_2 extends g_2 {
        /**
         * The field is volatile so that a release on one thread is seen by b() on another.
         */
        public volatile boolean a;

        public a_2() {
            super();
        }

        @Override
        public void a(boolean isRecycled) {
            this.a = isRecycled;
        }

        @Override
        public void b() {
            if (a) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}

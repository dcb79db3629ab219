package d.c.a.i.a;

/**
 * The resetter of pools built without one: it leaves the object as it is.
 *
 * @see d_2#a
 */
public class a_2 implements d_2.d_3<Object> {
    @Override
    public void a(Object object) {
    }
}

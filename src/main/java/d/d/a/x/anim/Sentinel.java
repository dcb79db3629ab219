package d.d.a.x.anim;

/**
 * Empty marker type.
 */
public class Sentinel {
}

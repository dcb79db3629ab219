package app.core;

import com.mellaren.kechuangban.LaunchActivity;

public class LaunchCallback implements f.a.e_2<d.j.a.a_2> {
    public final LaunchActivity activity;

    public LaunchCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    /**
     * Only b() leads on to the delayed jump. The other three callbacks do nothing.
     */
    @Override
    public void b() {
        LaunchActivity.runDelayedJump(activity);
    }

    @Override
    public void a(Throwable e) {
    }

    @Override
    public void a(d.j.a.a_2 permission) {
    }

    @Override
    public void a(f.a.a.a_2 disposable) {
    }
}

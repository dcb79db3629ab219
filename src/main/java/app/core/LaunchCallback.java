/*
 * Observes the stream of permission results for LaunchActivity. No individual grant or denial is
 * inspected, so moving on depends only on the stream completing. Under RxJava rules, an error ends
 * the stream without onComplete, so runSendDelayedMessage is then never called.
 */
package app.core;

import com.mellaren.kechuangban.LaunchActivity;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LaunchCallback implements Observer<Permission> {
    public final LaunchActivity activity;

    public LaunchCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onComplete() leads on to the delayed jump. The other three callbacks do nothing.
     */
    @Override
    public void onComplete() {
        LaunchActivity.runSendDelayedMessage(activity);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Permission permission) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}

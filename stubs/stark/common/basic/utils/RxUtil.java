// Stand-in for the maker's SDK (not served): stark.common.basic.utils.RxUtil
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs {@link Callback#doBackground} on an io thread and hands each emitted value to
 * {@link Callback#accept} on the main thread. Callers emit null on purpose (an empty result), so
 * values travel boxed and null reaches accept as null.
 */
public class RxUtil {

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    @SuppressWarnings("unchecked")
    public static <T> void create(Callback<T> callback) {
        Observable.<Object[]>create(emitter -> callback.doBackground(new BoxEmitter<>(emitter)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(box -> callback.accept((T) box[0]));
    }

    private static final class BoxEmitter<T> implements ObservableEmitter<T> {
        private final ObservableEmitter<Object[]> emitter;

        BoxEmitter(ObservableEmitter<Object[]> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(T value) {
            emitter.onNext(new Object[]{value});
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }

        @Override
        public void setDisposable(Disposable d) {
            emitter.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            emitter.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }

        @Override
        public boolean tryOnError(Throwable t) {
            return emitter.tryOnError(t);
        }
    }
}

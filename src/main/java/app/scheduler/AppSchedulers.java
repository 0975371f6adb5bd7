/*
 * Builds the RxJava schedulers once, in the class's static initializer, and hands two of them out
 * through RxJavaPlugins hooks. Each supplier reads a static field of its own holder class, so a
 * default scheduler is built only when its init hook actually calls the supplier; an init handler
 * that never calls it leaves the default unbuilt. The getters pass the stored scheduler through
 * RxJavaPlugins.onNewThreadScheduler or onSingleScheduler, so if an override handler is installed,
 * its result is returned instead.
 */
package app.scheduler;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.internal.schedulers.IoScheduler;

import io.reactivex.rxjava3.core.Scheduler;

import function.ThrowingSupplier;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

public final class AppSchedulers {

    /**
     * Each field is set once in the static block and holds the init hook's result, which may
     * differ from the holder's default.
     */
    static final Scheduler ioScheduler;
    static final Scheduler computationScheduler;
    static final Scheduler newThreadScheduler;
    static final Scheduler singleScheduler;
    static final Scheduler trampolineScheduler;

    public static Scheduler getNewThread() {

        return RxJavaPlugins.onNewThreadScheduler(newThreadScheduler);

    }

    public static Scheduler getSingle() {
        return RxJavaPlugins.onSingleScheduler(singleScheduler);
    }

    static {

        ioScheduler = RxJavaPlugins.initIoScheduler(new IoSupplier());

        newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());

        singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleSupplier());

        // Trampoline goes through no init hook and takes the library instance directly.
        trampolineScheduler = Schedulers.trampoline();

        computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
    }

    static final class NewThreadSupplier implements ThrowingSupplier<Scheduler> {
        @Override
        public Scheduler get() {
            return NewThreadHolder.scheduler;
        }
    }

    static final class IoSupplier implements ThrowingSupplier<Scheduler> {
        @Override
        public Scheduler get() {
            return IoHolder.scheduler;
        }
    }

    static final class ComputationSupplier implements ThrowingSupplier<Scheduler> {
        @Override
        public Scheduler get() {
            return ComputationHolder.scheduler;
        }
    }

    static final class SingleSupplier implements ThrowingSupplier<Scheduler> {
        @Override
        public Scheduler get() {
            return SingleHolder.scheduler;
        }
    }

    /**
     * The JVM loads a holder class, and so builds its scheduler, only on first access, which
     * happens when the matching supplier's get runs.
     */
    static final class NewThreadHolder {
        static final Scheduler scheduler = new NewThreadScheduler();
    }

    static final class IoHolder {
        static final Scheduler scheduler = new IoScheduler();
    }

    static final class ComputationHolder {
        static final Scheduler scheduler = new ComputationScheduler();
    }

    static final class SingleHolder {
        static final Scheduler scheduler = new SingleScheduler();
    }


}

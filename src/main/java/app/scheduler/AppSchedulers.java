package app.scheduler;

import plugins.SchedulerHooks;

import io.reactivex.rxjava3.internal.schedulers.c_2;

import reactive.AppScheduler;

import function.ThrowingSupplier;

import schedulers.ComputationScheduler;
import schedulers.NewThreadScheduler;
import schedulers.SchedulerFactory;
import schedulers.SingleThreadScheduler;

/**
 * Holds the shared schedulers; each default instance lives in a holder class, so it is only built
 * when first requested.
 */
public final class AppSchedulers {

    static final AppScheduler ioScheduler;
    static final AppScheduler computationScheduler;
    static final AppScheduler newThreadScheduler;
    static final AppScheduler singleScheduler;
    static final AppScheduler trampolineScheduler;

    public static AppScheduler getNewThread() {

        // Passed through the hook on every call, so a hook set later still applies.
        return SchedulerHooks.onNewThreadScheduler(newThreadScheduler);

    }

    public static AppScheduler getSingle() {
        return SchedulerHooks.onSingleScheduler(singleScheduler);
    }

    static {

        // Hooks get a supplier instead of an instance, so a hook can swap in its own scheduler
        // before the default holder class is ever loaded.
        ioScheduler = SchedulerHooks.initIoScheduler(new IoSupplier());

        newThreadScheduler = SchedulerHooks.initNewThreadScheduler(new NewThreadSupplier());

        singleScheduler = SchedulerHooks.initSingleScheduler(new SingleSupplier());

        // Trampoline is created directly and is not passed through an init hook.
        trampolineScheduler = SchedulerFactory.trampoline();

        computationScheduler = SchedulerHooks.initComputationScheduler(new ComputationSupplier());
    }

    static final class NewThreadSupplier implements ThrowingSupplier<AppScheduler> {
        @Override
        public AppScheduler get() {
            return NewThreadHolder.scheduler;
        }
    }

    static final class IoSupplier implements ThrowingSupplier<AppScheduler> {
        @Override
        public AppScheduler get() {
            return IoHolder.scheduler;
        }
    }

    static final class ComputationSupplier implements ThrowingSupplier<AppScheduler> {
        @Override
        public AppScheduler get() {
            return ComputationHolder.scheduler;
        }
    }

    static final class SingleSupplier implements ThrowingSupplier<AppScheduler> {
        @Override
        public AppScheduler get() {
            return SingleHolder.scheduler;
        }
    }

    static final class NewThreadHolder {
        static final AppScheduler scheduler = new NewThreadScheduler();
    }

    static final class IoHolder {
        static final AppScheduler scheduler = new c_2();
    }

    static final class ComputationHolder {
        static final AppScheduler scheduler = new ComputationScheduler();
    }

    static final class SingleHolder {
        static final AppScheduler scheduler = new SingleThreadScheduler();
    }


}

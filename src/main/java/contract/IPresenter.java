package contract;

/**
 * The presenter side of every screen; the screen calls finish in onDestroy.
 */
public interface IPresenter {

    void finish();
}

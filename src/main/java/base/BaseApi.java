package base;

/**
 * The model side of every screen; the presenter calls finish when its screen goes away.
 */
public interface BaseApi {

    void finish();
}
